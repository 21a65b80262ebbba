package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain stand-in for the GeTui push SDK's PushManager: there is no push service to report to. The
 * registered intent service gets this install's client id, as the service would hand it on.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; the SDK starts its push service on this call.
     */
    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        SharedPreferences install = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        if (!install.contains("clientid")) {
            install.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        context.startService(new Intent(context, service).putExtra("clientid", install.getString("clientid", "")));
    }

    /** Returns false: the feedback is not sent. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return false;
    }
}

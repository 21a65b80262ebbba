package com.igexin.sdk;

import android.content.Context;

/** Plain stand-in for the GeTui push SDK's PushManager: there is no push service to report to. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Returns false: the feedback is not sent. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return false;
    }
}

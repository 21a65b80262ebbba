package com.check.ox.sdk;

import android.content.Context;

/**
 * Plain stand-in for the TuiA ad SDK's LionCustomerTm: there is no ad server, so every load
 * reports onFailedToReceiveAd.
 */
public class LionCustomerTm {

    private LionNsTmListener listener;

    public LionCustomerTm(Context context) {
    }

    public void setAdListener(LionNsTmListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        if (listener != null) {
            listener.onFailedToReceiveAd();
        }
    }

    public void adClicked() {
    }

    public void destroy() {
        listener = null;
    }
}

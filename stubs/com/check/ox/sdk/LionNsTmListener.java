package com.check.ox.sdk;

/** Plain stand-in for the TuiA ad SDK's LionNsTmListener: told when an ad arrives or fails. */
public interface LionNsTmListener {
    void onReceiveAd(String adInfo);

    void onFailedToReceiveAd();
}

package com.check.ox.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Plain stand-in for the TuiA ad SDK's LionCustomerTm: where the ad.server_url setting names an ad
 * server, loadAd fetches the slot's ad JSON from it (ad.server_url + slot) off the main thread and
 * answers onReceiveAd with it on the main thread; without the setting, or when the fetch fails,
 * every load reports onFailedToReceiveAd.
 */
public class LionCustomerTm {

    private LionNsTmListener listener;

    public LionCustomerTm(Context context) {
    }

    public void setAdListener(LionNsTmListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        final String server = System.getProperty("ad.server_url");
        if (server == null) {
            if (listener != null) {
                listener.onFailedToReceiveAd();
            }
            return;
        }
        final String url = server + slotId;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ad;
                try (InputStream in = new URL(url).openStream()) {
                    ad = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                } catch (Exception e) {
                    ad = null;
                }
                final String answer = ad;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && answer != null) {
                            listener.onReceiveAd(answer);
                        } else if (listener != null) {
                            listener.onFailedToReceiveAd();
                        }
                    }
                });
            }
        }).start();
    }

    public void adClicked() {
    }

    public void destroy() {
        listener = null;
    }
}

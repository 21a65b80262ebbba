/*
 * Nests the ad view interface and its callback type, a BaseCallback.
 */
package com.zentetor.test.module.growth.ad_mvp;

import com.solvotec.lib_common.callback.BaseCallback;

public class AdsContract {
    public static interface AdsView {
        public interface AdsCallback extends BaseCallback {

        }
    }
}

/*
 * Ad view object that, on detach, runs the base detach and then drops its callback reference.
 */
package com.zentetor.test.module.growth.ad_mvp;

import com.example.fansonlib.base.DefaultDetachable;

public class AdsViewImpl extends DefaultDetachable implements AdsContract.AdsView {
    private AdsCallback callback;

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}

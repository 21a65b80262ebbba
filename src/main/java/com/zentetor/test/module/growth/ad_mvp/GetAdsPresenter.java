/*
 * Presenter that also acts as the ad callback; createView returns a new AdsViewImpl from
 * createModel, errors go to the base handler, and the protected constructor passes null to the
 * base.
 */
package com.zentetor.test.module.growth.ad_mvp;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;

public class GetAdsPresenter extends MyBasePresenter
        implements AdsContract.AdsView.AdsCallback {

    @Override
    protected Detachable createView() {
        return createModel();
    }

    protected AdsViewImpl createModel() {
        return new AdsViewImpl();
    }

    @Override
    public void onError(int errCode, String error) {
        super.onError(errCode,error);
    }

    protected GetAdsPresenter() {
        super(null);
    }
}

/*
 * View model that runs fast registration and publishes the result. register calls the model with
 * the common parameters and itself as the callback. On success it hides loading and posts the data
 * to liveData; on a plain error it hides loading and shows a toast. The model comes from
 * createModel through createView.
 */
package com.zentetor.test.module.jxw.register;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.JxwRegisterBean;

public class JxwRegisterViewModel extends MyBaseViewModel
         implements JxwRegisterContract.Model.Callback {
    /**
     * 返回需做脱离绑定处理的对象，即模型
     *
     * @return 被脱离对象
     */
    protected AbstractDetachable createView() {
        return createModel();
    }

    public JxwRegisterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 创建模型 MVP中的 M
     *
     * @return 模型
     */
    protected JxwRegisterModel createModel() {
        return new JxwRegisterModel();
    }

    /**
     * getModel is cast to the JxwRegisterModel that createModel supplies; any other model type
     * would fail the cast.
     */
    public void register(){
        //请求网络
        ((JxwRegisterModel) this.getModel()).fastRegister(getCommonParams(),this);
    }

    @Override
    public void onSuccess(JxwRegisterBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Coded errors go to the base view model and not to the toast handler above.
        super.onError(errorCode,msg);
    }
}

/*
 * Performs fast registration with a GET URL built from the stored user id and device code, and
 * passes the result to the callback from the latest call. fastRegister computes an MD5 sign,
 * builds the query string, subscribes through RetrofitHelper and keeps the Disposable. A reply
 * with code 1 yields the data, other codes take the coded error path, and stream errors pass on
 * the throwable's message. detach clears the callback and disposes the subscription.
 */
package com.zentetor.test.module.jxw.register;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.retrofit.RetrofitHelper;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.api.ApiService;
import com.zentetor.common_server.bean.JxwRegisterBean;

import java.util.Map;

public class JxwRegisterModel extends AbstractDetachable implements JxwRegisterContract.Model {
    /**
     * Set on each call and set to null by detach. The observer reads this field when a reply
     * arrives, not the parameter passed to the call.
     */
    private JxwRegisterContract.Model.Callback callback;
    /**
     * Reused across calls; setLength(0) below empties it, so a second call does not append to the
     * first URL.
     */
    private StringBuilder url = new StringBuilder();
    /**
     * Handle to the running request, kept so that detach can cancel it.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * 快速注册
     * @param map
     * @param callback
     */
    public void fastRegister(Map<String, Object> map, final JxwRegisterContract.Model.Callback callback){
        this.callback = callback;
        //拼接签名
        String token =SignUtil.md5("YOUR_MID"+MmkvStore.getInt("USER_ID")+"YOUR_APP_KEY");

        //  act=fast_reg_utoken&act_type=1&mid=$mid&resource_id=$resource_id&sign=$sign&from=$from&device_code=$device_code
        url.setLength(0);
        // The jxw.base_url system property can replace the base address; without it, the default
        // is used. Values are appended as-is with no URL encoding, so the stored device code must
        // not contain characters such as & or spaces.
        url.append(System.getProperty("jxw.base_url", "http://api.juxiangwan.com/")).append("?").append("act=fast_reg_utoken&")
                .append("act_type=1&")
                .append("mid=").append("YOUR_MID").append("&")
                .append("resource_id=").append(MmkvStore.getInt("USER_ID")).append("&")
                .append("sign=").append(token).append("&")
                .append("device_code=").append(MmkvStore.getString("PHONE_DEVICE_ID")).append("&")
                .append("from=").append("h5android").append("&")
                .append("version=").append("2.0");

        // subscribe returns the Disposable that detach later disposes; a new call replaces the
        // stored handle.
        disposable = RetrofitHelper.subscribe(RetrofitHelper.create(ApiService.class).fetchJxwRegister(url.toString()),
                new io.reactivex.observers.DisposableObserver<JxwRegisterBean>() {
                    @Override
                    public void onNext(JxwRegisterBean data) {
                        // The callback is null once detach has run, so a reply that gets through
                        // is dropped here.
                        if (JxwRegisterModel.this.callback == null) {
                            return;
                        }

                        switch (data.getCode()) {
                            case 1:
                                JxwRegisterModel.this.callback.onSuccess(data.getData());
                                break;
                            default:
                                JxwRegisterModel.this.callback.onError(data.getCode(), data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (JxwRegisterModel.this.callback == null) {
                            return;
                        }
                        JxwRegisterModel.this.callback.onError(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void detach() {
        super.detach();
        callback = null;
        // Disposing stops delivery of a pending reply; the null check covers a detach that happens
        // before any fastRegister call.
        if(disposable!=null){
            disposable.dispose();
            disposable = null;
        }
    }
}

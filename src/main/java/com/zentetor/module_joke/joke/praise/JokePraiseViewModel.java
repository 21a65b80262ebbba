/*
 * A ViewModel that sends a joke praise through a JokePraiseRepository and receives the results as
 * its Callback2. createModel supplies the repository, praise() passes it the joke id, the common
 * parameters and this ViewModel, and the callbacks hide the loading indicator and then either post
 * the reply data to liveData or show the error.
 */
package com.zentetor.module_joke.joke.praise;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DataNullBean;

import io.reactivex.annotations.NonNull;

/**
 * 点赞 VM
 */
public class JokePraiseViewModel extends MyBaseViewModel implements JokePraiseContract.Repository.Callback2 {

    public JokePraiseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        // praise() casts getModel() to JokePraiseRepository, so this must keep returning that
        // type.
        return createRepository();
    }


    /**
     * 创建 JokePraiseRepository
     *
     * @return JokePraiseRepository
     */
    protected JokePraiseRepository createRepository() {
        // Returns a new repository each time it is called; createModel relies on it, and praise()
        // depends on the model being this type.
        return new JokePraiseRepository();
    }


    /**
     * 点赞
     */
    public void praise(String jokeId) {
        ((JokePraiseRepository) getModel()).praise(jokeId, getCommonParams(), this);
    }


    @Override
    public void onSuccess(DataNullBean.DataBean response) {
        // Loading is hidden before liveData is updated, so an observer that reacts to the data
        // finds the indicator already gone.
        hideLoading();
        // 向 LiveData 发送请求结果
        liveData.setValue(response);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        // Transport failures are shown directly as a toast with the library's message.
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Server-side failures forward their code and message to the inherited two-argument
        // onError.
        onError(code, msg);
    }

}

/*
 * Checks the picture path, compresses the image with Luban on an IO thread, then on the main
 * thread passes each compressed file to the UploadPictureModel returned by createView, registering
 * itself as the result callback. Success forwards the data bean to the UploadView; failure,
 * including a compression error, hides loading and shows a toast. Both results reach the view only
 * while it is attached.
 */
package com.zentetor.common_mvm.upload_pic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.example.fansonlib.base.AppUtils;
import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_mvm.R;
import com.zentetor.common_server.bean.UploadPictureBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 上传图片presenter
 */
public class UploadPicturePresenter extends MyBasePresenter implements UploadPictureContract.PictureUpload.UploadResultCallback {

    @Override
    protected Detachable createView() {
        // The cast of getView() to UploadPictureModel in compressAndUpload depends on this method
        // returning the model.
        return createModel();
    }

    public UploadPicturePresenter(Activity activity, UploadPictureContract.UploadView view) {
        super(activity, view);
    }

    /**
     * Protected so a subclass can supply its own model; it must still be an UploadPictureModel for
     * the upload cast to hold.
     */
    protected UploadPictureModel createModel() {
        return new UploadPictureModel();
    }

    /**
     * 上传图片
     */
    public void uploadPicture(String realPath, String url) {
        compressAndUpload(realPath, url);
    }

    @Override
    public void onUploadSuccess(UploadPictureBean.DataBean bean) {
        if (isViewAttached()) {
            ((UploadPictureContract.UploadView) getMvpView()).showUploadedPicture(bean);
        }
    }

    @Override
    public void onUploadFailure(String msg) {
        // Also called from the Rx error consumer, so a compression failure reaches the user
        // through the same toast; nothing is shown when the view is detached.
        if (isViewAttached()) {
            ((UploadPictureContract.UploadView) getMvpView()).dismissLoading();
            ToastUtil.getInstance().show(msg);
        }
    }

    @Override
    public void onError(int errorCode, String errorContent) {
        super.onError(errorCode, errorContent);
    }

    /**
     * Rx2压缩图片后再上传
     *
     * @param realPath 本地图片真实路径
     */
    @SuppressLint("CheckResult")
    private void compressAndUpload(final String realPath, final String url) {
        // A null or empty path stops here with a toast, before any thread switch or request
        // starts.
        if (TextUtils.isEmpty(realPath)) {
            ToastUtil.getInstance().show(AppUtils.getString(R.string.picture_is_null));
            return;
        }
        // The single path is wrapped in a list because Luban's load takes a list; get() compresses
        // synchronously, which is why it runs after subscribeOn(io).
        List<String> paths = new ArrayList<>();
        paths.add(realPath);
        Observable.just(paths)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        return Luban.with(AppUtils.getContext()).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) throws Exception {
                        // One path normally yields one compressed file, but every returned file
                        // gets its own upload with the same url and callback.
                        for (int i = 0; i < files.size(); i++) {
                            ((UploadPictureModel) getView()).upload(files.get(i).getPath(), url, UploadPicturePresenter.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        onUploadFailure(throwable.getMessage());
                    }
                });
    }

}

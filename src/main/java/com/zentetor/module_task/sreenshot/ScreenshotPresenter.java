/*
 * Compresses and uploads one screenshot at a time and submits a finished screenshot task,
 * reporting results to the ScreenshotContract.View2 given at construction. createView supplies an
 * UploadPictureModel, the type compressAndUpload casts getView() to. FinishTaskModel is created on
 * the first submit and reused after that. Every callback checks isViewAttached first, so results
 * that arrive after the view has detached are dropped.
 */
package com.zentetor.module_task.sreenshot;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_mvm.upload_pic.UploadPictureContract;
import com.zentetor.common_mvm.upload_pic.UploadPictureModel;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.common_server.bean.UploadPictureBean;
import com.zentetor.module_task.detail.finish.FinishTaskContract;
import com.zentetor.module_task.detail.finish.FinishTaskModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScreenshotPresenter extends MyBasePresenter implements
        UploadPictureContract.PictureUpload.UploadResultCallback,
        FinishTaskContract.FinishModel.FinishCallback
{

    @Override
    protected Detachable createView() {
        return createUploadModel();
    }

    private FinishTaskModel finishTaskModel;

    /**
     * Built lazily, so a presenter that never submits never creates the model.
     */
    private FinishTaskModel getFinishTaskModel(){
        if (finishTaskModel == null){
            finishTaskModel = new FinishTaskModel();
        }

        return finishTaskModel;
    }

    public ScreenshotPresenter(Activity activity,ScreenshotContract.View2 view){
        super(activity,view);
    }

    protected UploadPictureModel createUploadModel(){
        return new UploadPictureModel();
    }

    /**
     * fileCategory goes unchanged to the upload model; the fragment passes "uploadScreenShot".
     */
    public void uploadScreenshot(String path, String fileCategory) {
        compressAndUpload(path, fileCategory);
    }

    public void submitScreenshots(int slaveTaskId, String uploadedFileNames, List<SubTaskListBean.SlaveTaskUserInfoBean> mSlaveTaskFromArray) {
        // Sends task type "screenshot" with the joined names and the info list; this presenter
        // then receives onFinish or onError.
        getFinishTaskModel().finishTask("screenshot", slaveTaskId, uploadedFileNames, 0, mSlaveTaskFromArray, getCommonParams(), this);
    }

    @Override
    public void onFinish() {
        if (isViewAttached())
            ((ScreenshotContract.View2) getAttachedView()).onFinished();
    }

    @Override
    public void onError(@NonNull String response) {
        // Finish errors go to showFinishError, which dismisses loading and shows the message.
        if (isViewAttached())
                ((ScreenshotContract.View2) getAttachedView()).showFinishError(response);
    }

    @Override
    public void onResponseError(int code, String response) {
        // Hands off to the inherited two-argument onError.
        onError(code,response);
    }

    @Override
    public void onUploadSuccess(UploadPictureBean.DataBean data) {
        if (isViewAttached())
            ((ScreenshotContract.View2) getAttachedView()).onPictureUploaded(data);
    }

    @Override
    public void onUploadFailure(String message) {
        // Only dismisses loading and shows a toast; onPictureUploaded is never called, so the
        // fragment's upload chain stops and nothing is submitted.
        if (isViewAttached()){
            ((ScreenshotContract.View2) getAttachedView()).dismissLoading();
            ToastUtil.getInstance().show(message);
        }
    }

    /**
     * The subscription's Disposable is not kept, which the CheckResult lint would otherwise flag.
     */
    @SuppressLint("CheckResult")
    private void compressAndUpload(String path, final String category) {
        List<String> list = new ArrayList<>();
        list.add(path);
        // Compression runs on the io scheduler; the upload calls are made on the main thread.
        Flowable.just(list)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        // Luban returns the compressed files for the input list, which here holds
                        // the single path.
                        List<File> files = Luban.with(AppContext.getContext()).load(list).get();
                        return files;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) throws Exception {
                        // Makes one upload call per returned file, each reporting back through
                        // onUploadSuccess or onUploadFailure.
                        for (int i = 0; i < files.size(); i++) {
                            ((UploadPictureModel) getView()).upload(files.get(i).getPath(), category, ScreenshotPresenter.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A compression failure is reported like an upload failure, with the
                        // throwable's text as the message.
                        onUploadFailure(throwable.toString());
                    }
                });
    }
}

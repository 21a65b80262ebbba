/*
 * Checks and publishes a joke, first uploading any pictures. If there are no pictures, publish()
 * calls the repository directly. Otherwise Luban compresses the files on an io thread, and the
 * compressed paths queue in pictureUrls. uploadNextPicture always sends the head of the queue, and
 * onUploadSuccess records the returned file name, removes the head and sends the next one until
 * the queue is empty. It then publishes with the names joined by commas. content, pictureUrls and
 * fileNames hold state across these asynchronous steps, so each step depends on the previous one
 * having run. Any error hides loading, shows a toast and, through onError, detaches the uploader.
 */
package com.zentetor.module_joke.joke.publish;

import android.annotation.SuppressLint;
import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.base.AppResources;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.solvotec.lib_common.bean.PictureBean;
import com.zentetor.common_mvm.upload_pic.UploadPictureContract;
import com.zentetor.common_mvm.upload_pic.UploadPictureModel;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.UploadPictureBean;
import com.zentetor.module_joke.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 发布 VM
 */
public class JokePublishViewModel extends MyBaseViewModel
        implements UploadPictureContract.PictureUpload.UploadResultCallback, JokePublishContract.Repository.Callback2 {


    // 图片上传
    private UploadPictureModel uploader;
    // 待上传的图片路径
    private List<String> pictureUrls;

    /**
     * Collects uploaded file names as "a,b,"; the trailing comma is cut off just before
     * publishing.
     */
    private StringBuilder fileNames;

    // 内容
    private String content = null;

    /**
     * Created lazily and set to null in onDestroy(), so a publish after an error gets a new
     * uploader.
     */
    private UploadPictureModel getUploader() {

        if (uploader == null) {

            uploader = new UploadPictureModel();
        }
        return uploader;
    }

    public JokePublishViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        return createRepository();
    }

    /**
     * 创建 Repository
     *
     * @return Repository
     */
    protected JokePublishRepository createRepository() {
        return new JokePublishRepository();
    }


    /**
     * 检查内容是否符合要求并发布
     *
     * @param text     内容
     * @param pictures 图片
     */
    public void publish(String text, ArrayList<PictureBean> pictures) {

        // Publishing is refused only when the text is empty and no pictures are selected; either
        // one alone is enough.
        if (!isNotEmpty(text) && pictures.size() <= 0) {

            // 内容和图片都为空
            showMessage(AppResources.getString(R.string.content_is_null));
        } else {

            // The text is kept in a field because, on the picture path, the publish happens later
            // in onUploadSuccess.
            content = text;

            // With pictures, the compress-and-upload chain runs and publishes at the end; without
            // them, the repository is called now with an empty imgs string.
            if (pictures.size() > 0) {

                // 传图
                if (fileNames != null) {
                    // Clears names from an earlier attempt so that they are not sent again with
                    // this one.
                    fileNames.setLength(0);
                }

                List<String> paths = new ArrayList<>();

                for (PictureBean picture : pictures) {

                    paths.add(picture.getPath());
                }
                compressPictures(paths);

            } else {

                // 不传图，直接发布
                ((JokePublishRepository) getModel()).publish(MmkvStore.getInt("USER_ID"), text, "", getCommonParams(), this);
            }
        }

    }


    /**
     * Only an empty string counts as empty; text made only of spaces is allowed through.
     */
    private boolean isNotEmpty(String content) {

        return content.length() > 0;
    }

    /**
     * 上传队列中的第一张图片
     */
    private void uploadNextPicture() {
        // 上传图片
        getUploader().upload(pictureUrls.get(0), "joke/uploadJokeImg", this);

    }

    /**
     * 压缩图片
     */
    @SuppressLint("CheckResult")
    private void compressPictures(List<String> pictures) {

        // Created once and reused; it is drained by successful uploads or cleared by
        // onUploadFailure.
        if (pictureUrls == null) {
            pictureUrls = new ArrayList<>();
        }

        Observable.just(pictures)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(
                            @io.reactivex.annotations.NonNull List<String> list) throws Exception {
                        // Luban's get() compresses synchronously, which is why this map step runs
                        // on the io scheduler.
                        return Luban
                                .with(getApplication())
                                .load(list)
                                .get();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    // The result is delivered on the main thread, so queue changes and the first
                    // upload happen there.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<File> files) throws Exception {

                        for (int i = 0; i < files.size(); i++) {

                            // The compressed paths, not the originals, are the ones queued for
                            // upload.
                            pictureUrls.add(files.get(i).getPath());
                        }
                        // 开始上传
                        uploadNextPicture();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // A compression failure hides loading and shows the exception message;
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        hideLoading();
                        ToastUtil.getInstance().showToast(String.valueOf(throwable.getMessage()));
                    }
                });
    }


    /**
     * Hides loading and updates liveData, which the activity observes to close the screen.
     */
    @Override
    public void onPublishSuccess(DataNullBean.DataBean response) {
        // 隐藏加载动画
        hideLoading();
        // 向 LiveData 发送请求结果
        liveData.setValue(response);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
        // Every error path ends here, so the uploader is detached and dropped, and the next
        // attempt starts with a fresh one.
        onDestroy();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Server error codes forward to the inherited two-argument onError, so they do not run
        // onDestroy as transport errors do.
        onError(code, msg);
    }

    @Override
    public void onUploadSuccess(UploadPictureBean.DataBean response) {

        // 上传图片成功
        Log.d("JokePublish", "上传图片成功：" + response.getFileName());

        if (fileNames == null) {
            fileNames = new StringBuilder();
        }

        // For uploads that return "a.jpg" and then "b.jpg" this builds "a.jpg,b.jpg,", which the
        // substring below trims to "a.jpg,b.jpg".
        fileNames.append(response.getFileName()).append(",");

        if (pictureUrls.size() > 0) {

            // The head is removed only after its own upload succeeds.
            pictureUrls.remove(0);
        }

        // More queued paths continue the chain; an empty queue means every picture is uploaded and
        // the joke is published.
        if (pictureUrls != null && pictureUrls.size() > 0) {
            // 继续上传图片
            uploadNextPicture();
        } else {
            // 发布
            ((JokePublishRepository) getModel()).publish(
                    MmkvStore.getInt("USER_ID"),
                    content, fileNames.toString().substring(0, fileNames.toString().length() - 1),
                    getCommonParams(), this);
        }
    }

    /**
     * Ends this attempt and clears the queue; the queue advances only after a successful upload.
     */
    @Override
    public void onUploadFailure(String errorMsg) {
        // 上传失败
        pictureUrls.clear();
        onError(errorMsg);
    }

    @Override
    public void onDestroy() {
        // Besides the base cleanup, this releases the uploader; onError also calls it, not only
        // the framework.
        super.onDestroy();

        // 解绑，避免内存泄露
        if (uploader != null) {
            uploader.detach();
            uploader = null;
        }
    }
}

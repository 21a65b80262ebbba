/*
 * Uploads one image file as a multipart request and turns the response into callback calls. upload
 * stores the callback, builds a "file" part plus an empty JSON body, and enqueues the call through
 * the ApiService created by RetrofitClient. The response handler parses the body with Gson into
 * UploadPictureBean and reports success only when its data is non-null. detach clears the stored
 * callback, so any response or network failure arriving afterwards is dropped.
 */
package com.zentetor.common_mvm.upload_pic;

import com.example.fansonlib.base.AppUtils;
import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.google.gson.Gson;
import com.zentetor.common_mvm.R;
import com.zentetor.common_server.api.ApiService;
import com.zentetor.common_server.bean.UploadPictureBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传图片M层实现
 */
public class UploadPictureModel extends DefaultDetachable implements UploadPictureContract.PictureUpload {

    /**
     * 请求成功错误回调
     */
    private UploadPictureContract.PictureUpload.UploadResultCallback presenter;
    private io.reactivex.disposables.Disposable disposable;
    private Gson gson = new Gson();

    public void upload(String imgFilePath, String url, UploadPictureContract.PictureUpload.UploadResultCallback callback) {

        // The callback is kept in a field rather than captured by the inner Callback, so detach
        // can null it for a request still in flight; a second upload replaces the callback for
        // both pending calls.
        presenter = callback;

        File file = new File(imgFilePath);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part is named "file" and keeps only the local file name, e.g. a path /cache/a.jpg is
        // sent with the name a.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "file",
                file.getName(),
                requestFile);

        Call<ResponseBody> uploadCall = RetrofitClient
                .create(ApiService.class)
                .uploadFile(url, filePart, body);

        uploadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (presenter != null) {
                    // A non-2xx status skips parsing and reports only the generic failure text.
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() == null) {
                                presenter.onUploadFailure(AppUtils.getString(R.string.upload_failure));
                                return;
                            }

                            // string() reads the whole body; malformed JSON or a read error throws
                            // and is caught below as a generic failure.
                            UploadPictureBean uploadPictureBean = gson.fromJson(response.body().string(), UploadPictureBean.class);

                            if (uploadPictureBean == null) {
                                presenter.onUploadFailure(AppUtils.getString(R.string.upload_failure));
                                return;
                            }

                            // Missing data counts as a failure with the server's msg appended,
                            // e.g. msg "busy" gives the failure text followed by ":busy".
                            if (uploadPictureBean.getData() != null) {
                                presenter.onUploadSuccess(uploadPictureBean.getData());
                            } else {
                                presenter.onUploadFailure(AppUtils.getString(R.string.upload_failure) + ":" + uploadPictureBean.getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            presenter.onUploadFailure(AppUtils.getString(R.string.upload_failure));
                        }

                    } else {
                        presenter.onUploadFailure(AppUtils.getString(R.string.upload_failure));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (presenter != null) {
                    // Network-level errors append the throwable's message after a colon.
                    presenter.onUploadFailure(AppUtils.getString(R.string.upload_failure) + ":" + t.getMessage());
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.presenter = null;
        if (disposable != null) disposable.dispose();
    }
}

/*
 * Groups the upload contracts: UploadView shows the uploaded picture's data, and
 * UploadResultCallback receives either the parsed data bean or an error message once an upload
 * finishes.
 */
package com.zentetor.common_mvm.upload_pic;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.UploadPictureBean;

/**
 * 上传图片MVP的Contract
 */
public class UploadPictureContract {
    public interface UploadView extends MvpView {
        /**
         * 显示上传后的图片
         */
        void showUploadedPicture(UploadPictureBean.DataBean data);
    }

    public interface PictureUpload {
        interface UploadResultCallback extends BaseCallback{
            void onUploadSuccess(UploadPictureBean.DataBean bean);
            void onUploadFailure(String error);
        }
    }
}

/*
 * Builds a share poster dialog from locally stored user data: convertView fills in the avatar, the
 * cumulative income, a partly highlighted tip line and a QR code that carries the stored
 * invitation code. A long press on the poster area asks for storage read and write permissions.
 * When they are granted, savePoster writes that same layout to the gallery and shows a toast on
 * success. The poster layout is kept in a field because convertView captures it and the later save
 * reads it.
 */
package com.zentetor.test.module.share_award;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.util.QrCodeUtil;
import com.solvotec.lib_common.util.ScreenshotUtil;
import com.zentetor.test.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PosterDialog extends BaseDialogFragment {
    private LinearLayout posterLayout;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_poster;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        //用户头像
        ImageView userPhoto = (ImageView) holder.getView(R.id.img_user_photo);
        // The avatar URL comes from the MMKV key USER_PHOTO, with an empty string as the fallback
        // when the key is absent.
        ImageLoader2.getInstance().load(getContext(), userPhoto, MmkvStore.getStringOrDefault("USER_PHOTO",""));

        //用户收入
        TextView tvIncome = (TextView) holder.getView(R.id.tv_income);
        // The income label is a string resource followed by the stored CUMULATIVE_INCOME value,
        // which reads 0.00 when nothing has been saved; the yellow color is applied in the same
        // builder chain.
        tvIncome.setText(SpanUtils.builder(getContext().getString(R.string.cumulative_income))
                .append(MmkvStore.getStringOrDefault("CUMULATIVE_INCOME","0.00"))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.yellow))
                .build());

        //提示语
        TextView tvTips = (TextView) holder.getView(R.id.tv_tips);
        SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getResources()
                .getString(R.string.scan_poster_tips));
        ForegroundColorSpan yellowForegroundSpan = new ForegroundColorSpan( ContextCompat.getColor(getContext(), R.color.yellow));
        // Colors characters at indices 5 through 11 of the tips string, since end index 12 is
        // exclusive. The resource text must be at least 12 characters long or setSpan throws
        // IndexOutOfBoundsException. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at index 12
        // would join the span, but text inserted at index 5 would not.
        builder.setSpan( yellowForegroundSpan,
                5,
                12,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
        tvTips.setText(builder);

        //二维码
        ImageView imgQrCode = (ImageView) holder.getView(R.id.img_qr_code);
        // Encodes a share address plus the stored INVITATION_CODE into a 480 by 480 bitmap, so
        // each user's code yields a distinct QR image.
        Bitmap qrCode = QrCodeUtil.encodeQrCode("http://share.example/service/index/action/share.html?sharecode="
                + MmkvStore.getString("INVITATION_CODE"), 480, 480);
        imgQrCode.setImageBitmap(qrCode);

        //关闭
        holder.setOnClickListener(R.id.img_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        posterLayout = (LinearLayout) holder.getView(R.id.ll_poster);
        posterLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false reports the long press as not consumed.
                requestStoragePermission();
                return false;
            }
        });
    }

    private void requestStoragePermission(){
        // Both storage permissions are requested together; onGranted runs only when the request is
        // granted, and onDenied receives the names of the denied permissions.
        AndPermission.with(this)
                .permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        savePoster();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        // If any denied permission was refused permanently, the system prompt can
                        // no longer appear, so a confirm dialog offers to open the app's
                        // permission settings. Otherwise a toast reports the refusal, and the user
                        // can long-press again to retry.
                        boolean alwaysDenied = AndPermission.hasAlwaysDeniedPermission(getContext(), data);
                        if (alwaysDenied){
                            ConfirmDialog.newInstance(getString(R.string.must_need_permission))
                                    .setConfirmListener(new ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            AndPermission.permissionSetting(getContext()).execute();
                                        }
                                    })
                                    .show(getFragmentManager());
                        }else {
                            ToastUtil.getInstance().show(getString(R.string.reject_permission));
                        }
                    }
                })
                .start();
    }

    @SuppressLint("CheckResult")
    private void savePoster(){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Because subscribeOn uses the main thread, the layout is captured on the UI
                // thread; the emitter sends true once the save call returns.
                ScreenshotUtil.saveViewToGallery(posterLayout,getContext());
                emitter.onNext(true);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showSaveResult((Boolean) o);
                    }

                    public void showSaveResult(Boolean result) throws Exception{
                        // Only true is ever emitted, so the success toast is the only feedback
                        // shown.
                        if (result){
                            ToastUtil.getInstance().show(getString(R.string.save_success));
                        }
                    }
                });
    }
}

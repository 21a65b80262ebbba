/*
 * Shows a service-contact screen with a title and two radio options that switch the text in
 * wayText. It also has a button that copies a contact name to the clipboard, a button that opens a
 * QR page through QqManager, and a QR image that is saved to the gallery on long press. Views are
 * looked up in initData and listeners are attached in loadData, which dereferences backButton and
 * qrImageView without a null check, so both ids must exist in the layout. Page visits are reported
 * to the analytics agent from onResume and onPause.
 */
package com.zentetor.test.module.person.service_center;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.solvotec.lib_common.util.ImageSaver;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.qq.QqManager;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ShareBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ServiceCenterActivity extends MyBaseActivity<ShareBinding> {

    private static final String TAG = ServiceCenterActivity.class.getSimpleName();
    private TextView titleText;
    private ImageView backButton;
    private ImageView qrImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleText = (TextView) getView(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        qrImageView = (ImageView) getView(R.id.iv_qr);
    }

    @Override
    protected void initView() {
        // The title view is optional; a layout without tv_title just skips the text.
        if(titleText != null){
            titleText.setText(getString(R.string.service_center));
        }
        // toggle() only checks the first option and does not fire its click listener, so wayText
        // keeps its layout text until a radio button is clicked.
        binding.radioButton1.toggle();
    }

    @Override
    protected void loadData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                saveQrCode();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is fetched through the application context; if it comes
                // back null, nothing is copied and no success toast appears.
                ClipboardManager clipboardManager =
                        (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(
                        "official_wechat_name", getString(R.string.official_wechat_name));
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtil.getInstance().showToast(getString(R.string.copy_success));
                }
            }
        });

        binding.openQqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false return from openQrCodePage is shown as the qq_is_not_install message.
                if(!QqManager.openQrCodePage(ServiceCenterActivity.this)){
                    ToastUtil.getInstance().showToast(getString(R.string.qq_is_not_install));
                }
            }
        });
        // Each option writes its own string into wayText when clicked.
        binding.radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.wayText.setText(
                        getString(R.string.service_way1));
            }
        });

        binding.radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.wayText.setText(
                        getString(R.string.service_way2));
            }
        });
    }

    /**
     * Glide decodes the ic_qr_code mipmap to a Bitmap; once it is ready, ImageSaver writes it to
     * the gallery and the emitter signals true. Subscription and observation both run on the main
     * thread, and only true is ever emitted, so the success toast follows each ready bitmap and
     * nothing is shown if loading never completes.
     */
    @SuppressLint("CheckResult")
    private void saveQrCode() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Glide.with(ServiceCenterActivity.this)
                        .asBitmap()
                        .load(R.mipmap.ic_qr_code)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                ImageSaver.saveBitmapToGallery(ServiceCenterActivity.this,bitmap);
                                emitter.onNext(true);
                            }
                        });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean){
                    ToastUtil.getInstance().showToast(getString(R.string.save_success));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TAG is the simple class name, so onPageStart here and onPageEnd in onPause name the same
        // page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}

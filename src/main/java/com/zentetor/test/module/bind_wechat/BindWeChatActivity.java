/*
 * Screen for binding an account with a verification code; it also shows a QR image that can be
 * long-pressed to save it to the gallery. Binding needs a stored phone number: when there is none,
 * checkBindPhone shows a dialog that leads to the profile screen. A confirm tap with a non-empty
 * code shows loading and asks BindWeChatPresenter to bind. The presenter answers through onSuccess
 * or showBindError, and success switches the button to a disabled, grey bound state.
 */
package com.zentetor.test.module.bind_wechat;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.solvotec.lib_common.util.ImageSaver;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.R;
import com.zentetor.test.databinding.BindPhoneBinding2;
import com.zentetor.test.module.person.info.PersonInfoActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class BindWeChatActivity extends MyBaseMvpActivity implements BindWeChatContract.BindWeChatView {

    private static final String TAG = BindWeChatActivity.class.getSimpleName();
    private ImageView qrImageView;
    private ShapeButton confirmButton;
    private EditText verificationEdit;

    @Override
    protected BasePresenter createPresenter() {

        // createPresenter returns newPresenter(), so a subclass can override newPresenter to
        // supply another BindWeChatPresenter.
        return newPresenter();
    }

    protected BindWeChatPresenter newPresenter() {
        return new BindWeChatPresenter(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initView, showBoundState and the click listeners all use these three views, so the views
        // must be found before any of those run.
        qrImageView = (ImageView) getView(R.id.iv_qr);
        confirmButton = (ShapeButton) getView(R.id.btn_confirm);
        verificationEdit = (EditText) getView(R.id.et_verification);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_wechat;
    }


    @Override
    protected void initView() {

        ((BindPhoneBinding2) binding).layoutToolbar.tvTitle.setText(getString(R.string.bind_wechat_accounts));

        // checkBindPhone runs first and shows its dialog when no phone is stored. The bound state
        // is shown only when a phone exists and IS_BIND_WECHAT is true.
        if (checkBindPhone() && MmkvStore.getBoolean("IS_BIND_WECHAT")) {
            showBoundState();
        }
    }


    /**
     * 检查是否绑定了手机号
     *
     * @return
     */
    private boolean checkBindPhone() {

        String tel = MmkvStore.getString("TEL");
        // A missing TEL value and an empty one both count as not bound.
        boolean isNotBind = TextUtils.isEmpty(tel);
        if (isNotBind) {
            ConfirmDialog.newInstance(getString(R.string.need_bind_phone))
                    .setConfirmListener(new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            navigateTo(PersonInfoActivity.class);

                        }
                    }).show(getSupportFragmentManager());

        }
        // Returns true only when a phone number is stored, so callers stop once the dialog has
        // been shown.
        return !isNotBind;
    }


    /**
     * 显示已绑定状态
     */
    private void showBoundState() {
        // The button is disabled with all its colours grey, and the code field is hidden, so no
        // further bind can be started from this screen.
        confirmButton.setText(R.string.has_been_bind_wechat);
        confirmButton.setEnabled(false);
        confirmButton.setRippleColor(ContextCompat.getColor(this, R.color.gray));
        confirmButton.setBgPressColor(ContextCompat.getColor(this, R.color.gray));
        confirmButton.setBgDefaultColor(ContextCompat.getColor(this, R.color.gray));
        verificationEdit.setVisibility(View.GONE);

    }

    @Override
    protected void loadData() {

        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning false leaves the long press unconsumed.
                saveQrCode();
                return false;
            }
        });


        //确认提交
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap checks the phone again, so the dialog can reappear on every tap until a
                // number is stored.
                if (checkBindPhone()) {

                    // An empty code only shows a prompt; no request is made.
                    if (TextUtils.isEmpty(verificationEdit.getText().toString())) {
                        ToastUtil.getInstance().showToast(getString(R.string.input_verify));
                    } else {

                        // The loading state is dismissed in onSuccess or in
                        // showBindError, the two results the presenter delivers.
                        showLoading();
                        ((BindWeChatPresenter) presenter).bindWechat(verificationEdit.getText().toString());
                    }
                }

            }
        });

        //返回
        ((BindPhoneBinding2) binding).layoutToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计 onPageStart 与 onPageEnd 的参数要一致
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计 onPageEnd 与 onPageStart 的参数要一致
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onSuccess() {
        // Loading was shown before the request, so it is dismissed first; the toast and the bound
        // state follow.
        dismissLoading();
        ToastUtil.getInstance().showToast(getString(R.string.bind_wechat_success));
        showBoundState();


        // 103 is posted on the MyRxbus2 bus after the screen has changed; this screen does not
        // subscribe to it.
        MyRxbus2.getInstance().send(103);

    }

    @Override
    public void showBindError(String message) {
        // Mirrors onSuccess: loading is dismissed, and the message from the response or the
        // network failure is shown as it arrives.
        dismissLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * 保存到本地
     */
    @SuppressLint("CheckResult")
    private void saveQrCode() {
        // The Observable wraps an asynchronous Glide load: the ic_qr_code bitmap is fetched, saved
        // to the gallery, and then true is emitted.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {

                // Glide's into() must be called on the main thread, and subscribeOn(mainThread)
                // makes this subscribe call run there.
                Glide.with(BindWeChatActivity.this)
                        .asBitmap().load(Integer.valueOf(R.mipmap.ic_qr_code))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ImageSaver.saveBitmapToGallery(BindWeChatActivity.this, resource);
                                emitter.onNext(true);
                            }
                        });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object result) throws Exception {
                        // The Consumer is raw, so the emitted value arrives as Object and is cast
                        // back to Boolean.
                        showSaveResult((Boolean) result);
                    }

                    public void showSaveResult(Boolean result) throws Exception {
                        // A toast follows each onNext(true), which is emitted after
                        // saveBitmapToGallery has returned.
                        if (result) {
                            ToastUtil.getInstance().showToast(getString(R.string.save_success));
                        }
                    }
                });
    }
}

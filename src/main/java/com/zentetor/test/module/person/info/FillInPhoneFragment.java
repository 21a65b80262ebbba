/*
 * Screen for binding a new phone number: it shows the stored number, lets the user request a
 * verification code and submits the new number with that code. Two presenters work side by side:
 * the base PersonPresenter sends the edit as field 7, while a VerificationPresenter created on
 * first use requests the code for the "bind" purpose. A successful send starts a 60-second
 * countdown on the get-code button that also blocks repeat requests until it resets. A successful
 * edit stores the number, broadcasts it on event 109 and dispatches 8000 to go back.
 */
package com.zentetor.test.module.person.info;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.fansonlib.base.AppResources;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.R;
import com.zentetor.test.databinding.PhoneVerifyBindingBase;
import com.zentetor.test.module.login.validate.LoginFormValidator;
import com.zentetor.test.module.login.verification.VerificationContract;
import com.zentetor.test.module.login.verification.VerificationPresenter;
import com.zentetor.test.module.person.info.repo.PersonInfoContract;
import com.zentetor.test.module.person.info.repo.PersonPresenter;
import com.zentetor.test.widget.DrawableEditText;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * desc   : 填写绑定的手机号
 */
public class FillInPhoneFragment extends MyBaseMvpFragment implements VerificationContract.VerificationView,
        PersonInfoContract.PersonInfoView {

    public static final String TAG = FillInPhoneFragment.class.getSimpleName();
    /**
     * This field hides the base class's presenter field, which is why the confirm handler reaches
     * the PersonPresenter through FillInPhoneFragment.super.presenter.
     */
    private VerificationPresenter presenter;
    /**
     * Kept so onDestroyView can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;

    protected BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in from the right, and leaving slides back out to the right.
        return enter ? AnimationUtils.loadAnimation(context, R.anim.slide_from_right)
                : AnimationUtils.loadAnimation(context, R.anim.slide_to_right);
    }

    protected PersonPresenter createPresenter() {
        return new PersonPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fill_in_phone;
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container,
                            Bundle savedInstanceState) {
        // The base method's return value is ignored, and the rootView field is returned instead.
        super.createContentView(rootView, inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        PhoneVerifyBindingBase b = (PhoneVerifyBindingBase) binding;
        b.toolbar.tvTitle.setText(AppResources.getString(R.string.person_center));
        // The current number is read from the TEL key.
        b.tvOldTel.setText(MmkvStore.getString("TEL"));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        super.loadData();
        PhoneVerifyBindingBase b = (PhoneVerifyBindingBase) binding;
        b.etPhone.setOnClickRightListener(new DrawableEditText.RightClickListener() {
            @Override
            public void onClick() {
                ((PhoneVerifyBindingBase)binding).etPhone.setText("");
            }
        });
        b.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each validator returns an empty string when its input is valid, so the edit is
                // sent only when both the phone and the code pass. Otherwise one generic "input is
                // empty" toast is shown, whichever check failed.
                if (TextUtils.isEmpty(LoginFormValidator.validateTel(getPhone())) && TextUtils.isEmpty(LoginFormValidator.validateVerifyCode(getVerifyCode()))) {
                    // The edit goes out as field type 7, and showEditSuccess acts only on that
                    // same type.
                    showLoading();
                    ((PersonPresenter) FillInPhoneFragment.super.presenter).editField(7, getPhone(), getVerifyCode());
                } else {
                    ToastUtil.getInstance().show(AppResources.getString(R.string.input_is_null));
                }
            }
        });
        b.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 8000 is handed to the hosting activity to leave this screen.
                eventDispatcher.dispatch(8000);
            }
        });
        // throttleFirst lets only the first click in each 2-second window through, so a double tap
        // sends one request.
        RxView.clicks(b.btnGetCode).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The label matches send_verify_code only while no countdown runs, because onTick
                // replaces it with seconds such as "45"; taps during a countdown are ignored.
                if (((PhoneVerifyBindingBase)binding).btnGetCode.getText().equals(AppResources.getString(R.string.send_verify_code))) {
                    // For an invalid phone, the validator's own message is shown instead of the
                    // generic toast.
                    if (TextUtils.isEmpty(LoginFormValidator.validateTel(getPhone()))) {
                        showLoading();
                        // Created on the first request and reused after that; onDestroyView
                        // detaches it.
                        if (null == presenter) {
                            presenter = new VerificationPresenter(FillInPhoneFragment.this);
                        }
                        presenter.requestVerifyCode(getPhone(), "bind");
                    } else {
                        ToastUtil.getInstance().show(LoginFormValidator.validateTel(getPhone()));
                    }
                }
            }
        });
    }

    /**
     * Trimmed, so surrounding spaces neither fail validation nor reach the server.
     */
    private String getPhone() {
        return ((PhoneVerifyBindingBase)binding).etPhone.getText().toString().trim();
    }

    private String getVerifyCode() {
        return ((PhoneVerifyBindingBase)binding).etVerify.getText().toString().trim();
    }


    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from touching the binding after the view is
        // destroyed.
        cancelTimer();
        if(presenter != null){
            presenter.detach();
        }
    }

    @Override
    public void showEditSuccess(int type) {
        dismissLoading();
        if (7 == type) {
            // The number is read from the field again at success time and saved under TEL, the key
            // initView reads.
            MmkvStore.putString("TEL", getPhone());
            MyRxbus2.getInstance().send(109, getPhone());
            eventDispatcher.dispatch(8000);
        }
    }

    @Override
    public void showEditError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onCodeSent() {
        dismissLoading();
        ToastUtil.getInstance().show(AppResources.getString(R.string.has_send));
        // 60000 ms with 1000 ms ticks; the label shows l / 1000 with integer division, so l =
        // 59400 displays "59". onFinish restores the send label, which re-enables requests.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long l) {
                ((PhoneVerifyBindingBase)binding).btnGetCode.setText(String.valueOf(l / 1000));
            }

            @Override
            public void onFinish() {
                ((PhoneVerifyBindingBase)binding).btnGetCode.setText(AppResources.getString(R.string.send_verify_code));
            }
        }.start();


    }

    @Override
    public void onCodeSendError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void showMessage(String s) {
        ToastUtil.getInstance().show(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking starts here and ends in onPause, so each visible period is counted
        // once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * The reference is nulled after cancelling, so calling this again is a no-op.
     */
    private void cancelTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

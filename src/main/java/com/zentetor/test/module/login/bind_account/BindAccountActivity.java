/*
 * Screen for binding a phone number to a third-party login. The user requests an SMS code through
 * VerificationPresenter, which starts a 60-second countdown on the code button, and then submits
 * the form. After local validation the view model sends the bind request, and a non-null result
 * posted to its live data opens MainActivity. The "type" extra given to start goes into the
 * request, along with the third-party open id, nickname, photo and share code kept in MmkvStore.
 * onDestroy detaches the presenter and stops the countdown.
 */
package com.zentetor.test.module.login.bind_account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseVmActivity;
import com.solvotec.lib_common.util.PermissionUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.test.MainActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.BindPhoneBaseBinding;
import com.zentetor.test.module.login.validate.LoginFormValidator;
import com.zentetor.test.module.login.verification.VerificationContract;
import com.zentetor.test.module.login.verification.VerificationPresenter;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BindAccountActivity extends
        MyBaseVmActivity implements BindAccountContract.BindAccountView,
        VerificationContract.VerificationView {

    /**
     * Holds the running code countdown; it is null when none is running or after cancelCountDown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on the first valid code request and reused after that; detached in onDestroy.
     */
    private VerificationPresenter verificationPresenter;

    @Override
    protected BindAccountViewModel createViewModel() {
        // ViewModelProviders returns the view model kept for this activity's scope, and attachView
        // links it back to this screen.
        BindAccountViewModel model = ViewModelProviders.of(this).get(BindAccountViewModel.class);
        model.attachView(this);
        return model;
    }

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, BindAccountActivity.class);
        // submitBind only sends the request when this extra is present, so every caller must pass
        // a non-null type.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_bind_account;
    }

    @Override
    protected void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {

        ((BindPhoneBaseBinding) binding).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发送验证码-
        RxView.clicks(((BindPhoneBaseBinding) binding).getCodeText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Input shorter than 11 characters is refused here, before validateTel
                        // runs.
                        if (getTel().length() < 11) {
                            ToastUtil.getInstance().showToast(getString(R.string.input_correct_tel_no));
                        } else if (((BindPhoneBaseBinding) binding).getCodeText.getText().equals(getString(R.string.get_verify_code))) {
                            if (TextUtils.isEmpty(LoginFormValidator.validateTel(getTel()))) {
                                //显示loading
                                showLoading();
                                if (verificationPresenter == null) {
                                    verificationPresenter = new VerificationPresenter(BindAccountActivity.this);
                                }
                                PermissionUtil.request(new PermissionUtil.Callback() {
                                    @Override
                                    public void onGranted(String permission) {
                                        //获取验证码
                                        verificationPresenter.requestVerifyCode(getTel(), "register_bind");
                                    }
                                });
                            } else {
                                ToastUtil.getInstance().showToast(LoginFormValidator.validateTel(getTel()));
                            }
                        }
                    }
                });

        //点击绑定按钮
        RxView.clicks(((BindPhoneBaseBinding) binding).btnBind)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitBind();
                    }
                });
    }

    /**
     * 校验输入并绑定账号
     */
    private void submitBind() {
        // Null means the whole form passed; otherwise it holds the first failing check's message,
        // which is shown as a toast.
        String msg = LoginFormValidator.validateBindInput(getTel(), getPassword(), getPasswordConfirm(), getVerifyCode());
        if (msg == null) {
            // Without the type extra, a valid form sends nothing.
            if (getIntent() != null && getIntent().getStringExtra("type") != null) {
                //显示Loading
                showLoading();
                ((BindAccountViewModel) viewModel).bindAccount(getTel(), getPassword(), getVerifyCode(),
                        getIntent().getStringExtra("type"), MmkvStore.getString("OPEN_ID"),
                        MmkvStore.getString("USER_THIRD_NICK"), MmkvStore.getString("SHARE_CODE"),
                        MmkvStore.getString("USER_THIRD_PHOTO"));
            }
        } else {
            ToastUtil.getInstance().showToast(msg);
        }
    }

    private String getTel() {
        // Input fields are trimmed, so spaces around a number do not count toward its length.
        return ((BindPhoneBaseBinding) binding).etTel.getText().toString().trim();
    }

    private String getPassword() {
        return ((BindPhoneBaseBinding) binding).etPassword.getText().toString().trim();
    }

    private String getPasswordConfirm() {
        return ((BindPhoneBaseBinding) binding).etPasswordConfirm.getText().toString().trim();
    }

    private String getVerifyCode() {
        return ((BindPhoneBaseBinding) binding).etVerifyCode.getText().toString().trim();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onCodeSent() {
        //取消loading
        dismissLoading();
        ToastUtil.getInstance().showToast(getString(R.string.has_send));
        //开启定时
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((BindPhoneBaseBinding) binding).getCodeText.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                ((BindPhoneBaseBinding) binding).getCodeText.setText(getString(R.string.get_verify_code));
            }
        }.start();

    }

    @Override
    public void onCodeSendError(String msg) {
        //取消loading
        dismissLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void observeViewModel() {
        ((BindAccountViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The live data is set by BindAccountViewModel.onBindSuccess.
                handleBindResult((PersonBean.DataBean) o);
            }

            public void handleBindResult(@Nullable PersonBean.DataBean data) {
                // Null data is ignored; a bound user opens MainActivity and this screen closes, so
                // going back does not return to it.
                if (data != null) {
                    MainActivity.start(BindAccountActivity.this, data);
                    finish();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verificationPresenter != null) {
            verificationPresenter.detach();
            verificationPresenter = null;
        }
        // Stopping the countdown keeps onTick and onFinish from writing to the binding after
        // destroy.
        cancelCountDown();
    }
}

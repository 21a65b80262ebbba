/*
 * Runs the sign-up screen: the user enters a phone number, a password (typed twice) and an SMS
 * code, then submits. Tapping the code label asks VerificationPresenter to send a code. On
 * success, a 60-second countdown replaces the label text and blocks further requests until it
 * ends. Tapping register validates the form and passes it to RegisterPresenter, which calls back
 * onRegisterSuccess or onRegisterError. A reactive watcher recolours the register button as the
 * inputs change, and onDestroy stops the timer and detaches the code presenter so late callbacks
 * do nothing.
 */
package com.zentetor.test.module.login.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.utils.StatusBarUtil;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.solvotec.lib_common.util.PreRequestHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RegisterBinding;
import com.zentetor.test.module.login.validate.LoginFormValidator;
import com.zentetor.test.module.login.verification.VerificationContract;
import com.zentetor.test.module.login.verification.VerificationPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends MyBaseMvpActivity<RegisterPresenter,
        RegisterBinding> implements RegisterContract.RegisterView,
        VerificationContract.VerificationView {

    private static final String TAG = RegisterActivity.class.getSimpleName();
    private EditText etUsername;
    private EditText etPassword;
    private EditText etRepeatPassword;
    private EditText etVerifyCode;
    private Button btnRegister;
    private LinearLayout llLogin;
    /**
     * Set by onCodeSent when a code is sent; cancelCountDown cancels it and resets it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created lazily on the first valid code request and reused for later ones; onDestroy detaches
     * it and clears it.
     */
    private VerificationPresenter verificationPresenter;
    private long lastClickTime = 0;

    @Override
    protected RegisterPresenter createPresenter() {
        return createRegisterPresenter();
    }

    /**
     * Factory that createPresenter delegates to, so a subclass can supply a different
     * RegisterPresenter.
     */
    protected RegisterPresenter createRegisterPresenter() {
        return new RegisterPresenter(RegisterActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The view fields looked up below are read by watchInputs and by the click handlers, so
        // they must be assigned before those run.
        super.initData(savedInstanceState);
        StatusBarUtil.setColor(this,
                ContextCompat.getColor(this, R.color.login_bg),
                0);
        btnRegister = findViewById(R.id.btn_register);
        etPassword = findViewById(R.id.et_password);
        etRepeatPassword = findViewById(R.id.et_repeat_password);
        etVerifyCode = findViewById(R.id.et_verify);
        etUsername = findViewById(R.id.et_username);
        llLogin = findViewById(R.id.ll_login);
    }

    @Override
    protected void initView() {
        watchInputs();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // throttleFirst passes the first tap and drops any further taps for the next 2 seconds, so
        // a quick double tap sends at most one request.
        RxView.clicks(((RegisterBinding) binding).getCodeText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Length is measured after trimming, so "  1380013" (7 characters) is
                        // rejected here before the validator runs.
                        if (getPhone().length() < 11) {
                            ToastUtil.getInstance().showToast(getString(R.string.input_correct_tel_no));
                        } else {
                            // While the countdown runs, the label shows the seconds left instead
                            // of the default prompt, so this check ignores taps until onFinish
                            // restores the prompt.
                            if (((RegisterBinding) binding).getCodeText.getText().equals(getString(R.string.get_verify_code))) {
                                // validateTel returns an empty or null value for a valid number;
                                // any other value is an error message, which is shown instead.
                                if (TextUtils.isEmpty(LoginFormValidator.validateTel(getPhone()))) {
                                    showLoading();
                                    if (verificationPresenter == null) {
                                        verificationPresenter = new VerificationPresenter(RegisterActivity.this);
                                    }
                                    // The code request is sent from inside onReady; the data
                                    // passed to it is not used.
                                    PreRequestHelper.run(new PreRequestHelper.OnReadyListener() {
                                        @Override
                                        public void onReady(String data) {
                                            verificationPresenter.requestVerifyCode(getPhone(), "register");
                                        }
                                    });
                                } else {
                                    ToastUtil.getInstance().showToast(LoginFormValidator.validateTel(getPhone()));
                                }
                            }
                        }
                    }
                });
        // Register taps are throttled the same way; submitRegister validates every time, whatever
        // colour the button currently shows.
        RxView.clicks(((RegisterBinding) binding).registerButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                submitRegister();


            }
        });
        llLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        finishWithAnimation();
                    }
                });
    }

    /**
     * Each getter trims its field, so leading or trailing spaces never reach validation or the
     * request.
     */
    private String getPhone() {
        return etUsername.getText().toString().trim();
    }

    private String getPassword() {
        return etPassword.getText().toString().trim();
    }

    private String getRepeatPassword() {
        return etRepeatPassword.getText().toString().trim();
    }

    private String getVerifyCode() {
        return etVerifyCode.getText().toString().trim();
    }

    private void submitRegister() {
        // validateBindInput returns null when all four values pass; otherwise it returns the
        // message to show. It is the only place the repeat password is checked.
        String error = LoginFormValidator.validateBindInput(getPhone(), getPassword(), getRepeatPassword(), getVerifyCode());
        if (error == null) {
            showLoading();
            // An empty share code lets the presenter substitute the stored one.
            presenter.register(getPhone(), getPassword(), getVerifyCode(), "");
        } else {
            ToastUtil.getInstance().showToast(error);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page view that onResume started under the same TAG, so each start is paired
        // with an end.
        MobclickAgent.onPageEnd(TAG);
    }

    @SuppressLint("CheckResult")
    private void watchInputs() {
        // combineLatest emits once every field has produced a value and again on any later change.
        // Example: phone "1", password "12345" and code "9" give false because the password has
        // only 5 characters; a sixth character makes it true. The repeat-password field is not
        // watched.
        Observable.combineLatest(
                RxTextView.textChanges(etUsername),
                RxTextView.textChanges(etPassword),
                RxTextView.textChanges(etVerifyCode),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phoneText,
                                         CharSequence passwordText,
                                         CharSequence verifyCodeText) throws Exception {
                        return phoneText.length() > 0 &&
                                passwordText.length() >= 6 &&
                                verifyCodeText.length() > 0;
                    }
                }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                updateButton((Boolean) o);
            }

            public void updateButton(Boolean isChecked) throws Exception {
                // Both branches set white text; only the background drawable depends on whether
                // the inputs are complete.
                if (isChecked) {
                    btnRegister.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));
                    btnRegister.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.shape_login_btn));
                } else {
                    btnRegister.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.white));
                    btnRegister.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.shape_bg_grey));
                }
            }
        });
    }

    @Override
    public void onRegisterSuccess(DataNullBean.DataBean dataBean) {
        dismissLoading();
        ToastUtil.getInstance().showToast(getString(R.string.register_successful));
        // Hands the trimmed phone and password back to the launching activity under result code
        // 102. The result is set before finishing so that it is delivered.
        Intent intent = new Intent();
        intent.putExtra("tel", getPhone());
        intent.putExtra("password", getPassword());
        setResult(102, intent);
        finishWithAnimation();


    }

    @Override
    public void onRegisterError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().showToast(msg);
    }


    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    /**
     * overridePendingTransition is called right after finish so the slide animation applies to
     * this exit.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.slide_from_top, R.anim.slide_to_bottom);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from writing to the binding after destruction.
        // Detaching the presenter drops any code response that is still on its way.
        super.onDestroy();
        cancelCountDown();
        if (verificationPresenter != null) {
            verificationPresenter.detach();
            verificationPresenter = null;
        }
        cancelCountDown();

    }

    @Override
    public void onCodeSent() {
        dismissLoading();
        ToastUtil.getInstance().showToast(getString(R.string.has_send));
        // Runs for 60,000 ms and ticks every 1,000 ms. The label shows whole seconds left, so
        // 59,400 ms remaining shows "59".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((RegisterBinding) binding).getCodeText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                ((RegisterBinding) binding).getCodeText.setText(getString(R.string.get_verify_code));
            }
        }.start();

    }

    @Override
    public void onCodeSendError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void showMessage(String msg) {
    }
}

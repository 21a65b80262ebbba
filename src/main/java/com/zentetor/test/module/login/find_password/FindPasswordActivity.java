/*
 * Drives the password reset screen. It reads a phone number, a new password and an SMS code from
 * three fields, and restyles the confirm button as they change. It requests an SMS code through a
 * VerificationPresenter created on first use and starts a countdown once the code is sent, then
 * submits the reset through FindPasswordPresenter. Both presenters answer through the View2 and
 * VerificationView callbacks, each of which first dismisses the loading indicator shown before its
 * request. Every way of leaving the page goes through closePage, so the same slide animation
 * always plays.
 */
package com.zentetor.test.module.login.find_password;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.StatusBarUtils;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RegisterBinding2;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.module.login.validate.LoginFormValidator;
import com.zentetor.test.module.login.verification.VerificationContract;
import com.zentetor.test.module.login.verification.VerificationPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.concurrent.TimeUnit;

/**
 * 找回密码
 */
public class FindPasswordActivity extends MyBaseMvpActivity implements FindPasswordContract.View2, VerificationContract.VerificationView {
    private static final String TAG = FindPasswordActivity.class.getSimpleName();
    private EditText etUsername;
    private EditText etPassword;
    private EditText etVerify;
    private ImageView ivBack;
    private TextView tvGetCode;
    private Button btnConfirm;
    private CountDownTimer countDownTimer;
    /**
     * Stays null until the first code request and is then reused, so at most one instance exists
     * per activity; onDestroy detaches it and clears it.
     */
    private VerificationPresenter verificationPresenter;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to a protected factory, so a subclass can supply a different
        // FindPasswordPresenter without overriding createPresenter itself.
        return createFindPasswordPresenter();
    }

    protected FindPasswordPresenter createFindPasswordPresenter() {
        return new FindPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.login_bg), 0);

        // These fields stay null until this runs, and every listener set up in bindInputValidation
        // and loadData reads them.
        ivBack = (ImageView) findViewById(R.id.iv_back);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etUsername = (EditText) findViewById(R.id.et_username);
        etPassword = (EditText) findViewById(R.id.et_password);
        etVerify = (EditText) findViewById(R.id.et_verify);
    }

    @Override
    protected void initView() {
        bindInputValidation();
    }

    /**
     * 输入内容校验
     */
    @SuppressLint("CheckResult")
    private void bindInputValidation() {
        // combineLatest recomputes whenever any field changes, using the latest text of all three.
        // For example, username "13800000000", password "abc12" (5 chars) and code "1234" give
        // false, because the password needs at least 6 characters. This only changes the button's
        // look; submit still runs the full LoginFormValidator check.
        Observable.combineLatest(RxTextView.textChanges(etUsername), RxTextView.textChanges(etPassword), RxTextView.textChanges(etVerify),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence username, CharSequence password, CharSequence verifyCode) throws Exception {
                        return username.length() > 0 && password.length() >= 6 && verifyCode.length() > 0;
                    }
                }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                updateSubmitStyle((Boolean) o);
            }

            // The text stays white in both states; only the background switches between the login
            // shape and the grey shape.
            public void updateSubmitStyle(Boolean valid) throws Exception {
                if (valid) {
                    btnConfirm.setTextColor(ContextCompat.getColor(FindPasswordActivity.this, R.color.white));
                    btnConfirm.setBackground(ContextCompat.getDrawable(FindPasswordActivity.this, R.drawable.shape_login_btn));
                } else {
                    btnConfirm.setTextColor(ContextCompat.getColor(FindPasswordActivity.this, R.color.white));
                    btnConfirm.setBackground(ContextCompat.getDrawable(FindPasswordActivity.this, R.drawable.shape_bg_grey));
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // throttleFirst passes the first tap and drops further taps for the next 2 seconds, which
        // keeps a double tap from sending two code requests.
        RxView.clicks(((RegisterBinding2) binding).getCodeText).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Input shorter than 11 characters is rejected here, before validateTel runs; for
                // example, a 10-digit number only shows the toast.
                if (getUsername().length() < 11) {
                    ToastUtil.getInstance().show(getString(R.string.input_correct_tel_no));
                } else {
                    // The label equals the get_verify_code text only while no countdown is
                    // running, so taps made while it shows the remaining seconds do nothing.
                    if (tvGetCode.getText().equals(getString(R.string.get_verify_code))) {
                        if (!TextUtils.isEmpty(LoginFormValidator.validateTel(getUsername()))) {
                            ToastUtil.getInstance().show(LoginFormValidator.validateTel(getUsername()));
                            return;
                        }
                        showLoading();
                        if (verificationPresenter == null) {
                            verificationPresenter = new VerificationPresenter(FindPasswordActivity.this);
                        }
                        // The purpose argument "update" is passed unchanged to the verification
                        // presenter; the result arrives in onCodeSent or onCodeSendError.
                        verificationPresenter.requestVerifyCode(getUsername(), "update");
                    }
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });
    }

    private void submit() {
        // The validator returns an empty message when all three inputs pass. The loading indicator
        // is shown only when a request is actually sent, and showError or onResetSuccess dismisses
        // it.
        String message = LoginFormValidator.validateLoginInput(getUsername(), getPassword(), getVerifyCode());
        if (TextUtils.isEmpty(message)) {
            showLoading();
            ((FindPasswordPresenter) presenter).requestReset(getUsername(), getPassword(), getVerifyCode());
        } else {
            ToastUtil.getInstance().show(message);
        }
    }

    /**
     * All three getters trim their text, so surrounding spaces are never sent. The live check in
     * bindInputValidation measures the untrimmed text.
     */
    private String getUsername() {
        return etUsername.getText().toString().trim();
    }

    private String getPassword() {
        return etPassword.getText().toString().trim();
    }

    private String getVerifyCode() {
        return etVerify.getText().toString().trim();
    }


    /**
     * 验证码发送成功后倒计时
     */
    @Override
    public void onCodeSent() {
        dismissLoading();
        ToastUtil.getInstance().show(getString(R.string.has_send));
        // Counts down 60 seconds with a tick every second; each tick shows whole seconds left, so
        // 45300 ms shows "45". onFinish restores the label, which makes the code button active
        // again.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.get_verify_code));
            }
        }.start();
    }

    /**
     * 修改成功
     */
    @Override
    public void onResetSuccess(DataNullBean.DataBean data) {
        dismissLoading();
        // The phone number is stored under "TEL" as soon as the reset succeeds, before the user
        // confirms the dialog.
        MmkvStore.putString("TEL", getUsername());
        ConfirmDialog.newInstance(getString(R.string.update_password_success)).setConfirmListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // The login screen is opened first and this page is then finished, so it does not
                // stay on the back stack behind the login page.
                navigateTo(LoginActivity.class);
                closePage();
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 请求失败，展示错误信息
     */
    @Override
    public void showError(String errorMsg) {
        dismissLoading();
        ToastUtil.getInstance().show(errorMsg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onCodeSendError(String msg) {
        // The label is left as get_verify_code, so the user can tap again right away.
        dismissLoading();
        ToastUtil.getInstance().show(msg);
    }

    private void closePage() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through closePage, so it plays the same exit animation as
        // the back icon.
        closePage();
    }

    private void cancelCountDown() {
        // Clearing the field after cancelling makes a second call a no-op.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and the page end in onPause are reported under the same TAG, so each
        // visit is recorded as one page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
        // Releases the verification presenter when the activity is destroyed, so the next instance
        // starts from null.
        if (verificationPresenter != null) {
            ((VerificationPresenter) verificationPresenter).detach();
            verificationPresenter = null;
        }
        cancelCountDown();
    }
}

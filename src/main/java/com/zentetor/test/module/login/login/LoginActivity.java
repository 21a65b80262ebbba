/*
 * Runs the login screen: phone-number-and-password login plus WeChat and QQ logins, all handed to
 * the presenter, with results coming back through onLoginSuccess, onNeedBindAccount or
 * onLoginError. All three login paths first check the stored "PHONE_DEVICE_ID". When it is empty
 * they request the phone-state permission instead, and initDeviceInfo stores the id once that
 * permission callback fires. loginType is written by the third-party buttons and read later when
 * binding is required. initData must find the edit texts before initView and loadData use them,
 * and the update receiver registered in initView is unregistered in onDestroy.
 */
package com.zentetor.test.module.login.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.stack.ActivityStack;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.DeviceUtils;
import com.example.fansonlib.utils.StatusBarUtil;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.solvotec.lib_common.callback.ActionCallback;
import com.solvotec.lib_common.util.BitmapRecycler;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.qq.QqCallback;
import com.zentetor.qq.QqManager;
import com.zentetor.test.MainActivity;
import com.zentetor.test.R;
import com.zentetor.test.RunTimeTracker;
import com.zentetor.test.databinding.LoginBindingBase;
import com.zentetor.test.module.login.bind_account.BindAccountActivity;
import com.zentetor.test.module.login.find_password.FindPasswordActivity;
import com.zentetor.test.module.login.register.RegisterActivity;
import com.zentetor.test.module.login.validate.LoginFormValidator;
import com.zentetor.test.service.ActivateService;
import com.zentetor.wxapi.wechatLogin.LoginCallback;
import com.zentetor.wxapi.wechatLogin.WeChatManager;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 登录界面
 */
public class LoginActivity extends MyBaseMvpActivity implements LoginContract.View2 {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Set only by the WeChat ("weixin") and QQ ("qq") clicks; it stays null until one of them is
     * tapped and keeps the last value afterwards.
     */
    private String loginType;//登录类型(暂时含微信,qq)

    private EditText usernameEdit, passwordEdit;

    /** Context.RECEIVER_NOT_EXPORTED (API 33) */
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 4;
    /**
     * Created and registered once in registerUpdateReceiver; its non-null value tells onDestroy
     * there is something to unregister.
     */
    private UpdateReceiver updateReceiver;

    /**
     * The base class's presenter field is cast to AccountLoginPresenter at every call site, so
     * this must keep returning that type.
     */
    protected AccountLoginPresenter createPresenter(){
        return new AccountLoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.login_bg), 0);

        usernameEdit = findViewById(R.id.et_username);
        passwordEdit = findViewById(R.id.et_password);

    }

    @Override
    protected void initView() {
        // The stored number is filled in before updateLoginButton subscribes, so the first button
        // state already counts it.
        usernameEdit.setText(MmkvStore.getString("TEL"));
        updateLoginButton();//更新登录按钮背景状态
        registerUpdateReceiver();
        // Started after the receiver is registered, so any update broadcast sent in response can
        // already be received.
        RunTimeTracker.startCheckVersionService();
    }

    /**
     * 注册接收更新广播
     */
    private void registerUpdateReceiver(){
        // The null check keeps a second initView call from registering the same receiver twice.
        if(updateReceiver == null){
            updateReceiver = new UpdateReceiver();
            IntentFilter filter =new IntentFilter();
            filter.addAction("com.zentetor.test.update");
            // Not exported, as in MainActivity: other apps can't send this action to it.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(updateReceiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
            } else {
                // Before API 33, a broadcast permission named after the package limits which
                // senders can deliver the action.
                registerReceiver(updateReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }


    /**
     * 更新按键呈现状态
     */
    @SuppressLint("CheckResult")
    private void updateLoginButton() {
        // combineLatest emits only once both fields have emitted; RxTextView emits the current
        // text on subscribe, so the button gets its state immediately and again on every edit.
        Observable.combineLatest(RxTextView.textChanges(usernameEdit), RxTextView.textChanges(passwordEdit), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence usernameText, CharSequence passwordText) throws Exception {
                // Example: username "a" with password "12345" gives false (5 < 6), and with
                // "123456" gives true. Lengths here are untrimmed, so six spaces enable the button
                // even though getPassword would return "".
                return usernameText.length() > 0 && passwordText.length() >= 6;
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                updateButtonStyle((Boolean) o);
            }

            public void updateButtonStyle(Boolean b) throws Exception {
                // Both branches set white text; only the background drawable marks the enabled
                // look.
                if (b) {
                    ((LoginBindingBase) binding).loginButton.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                    ((LoginBindingBase) binding).loginButton.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.shape_login_btn));
                } else {
                    ((LoginBindingBase) binding).loginButton.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                    ((LoginBindingBase) binding).loginButton.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.shape_bg_grey));
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {
        ((LoginBindingBase) binding).forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        ((LoginBindingBase) binding).registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is what onActivityResult matches to pre-fill the form from the
                // register screen's reply.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 100);
                overridePendingTransition(R.anim.bottom_in, R.anim.slide_to_top);
            }
        });
        // throttleFirst drops taps within two seconds of a handled tap. Taps at 0 s, 1 s and 2.5 s
        // run doLogin only at 0 s and 2.5 s.
        RxView.clicks(((LoginBindingBase) binding).loginButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doLogin();//执行登录操作
            }
        });
        ((LoginBindingBase) binding).wechatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored device id no login starts; the permission request runs instead,
                // and the user must tap again.
                if (TextUtils.isEmpty(MmkvStore.getString("PHONE_DEVICE_ID"))){
                    requestPhonePermission();
                }else {
                    showLoading();//展示加载进度
                    loginType = "weixin";//记录登录的类型
                    WeChatManager.getInstance(LoginActivity.this).login(new LoginCallback() {
                        @Override
                        public void onLoginStart() {}

                        @Override
                        public void onLoginSuccess(String openId, String nick, String url) {
                            // The third-party nickname, open id and photo are stored before the
                            // presenter call, whatever the server answers.
                            MmkvStore.putString("USER_THIRD_NICK",nick);
                            MmkvStore.putString("OPEN_ID",openId);
                            MmkvStore.putString("USER_THIRD_PHOTO",url);
                            //释放获取用户信息类
                            WeChatManager.getInstance(LoginActivity.this).release();
                            ((AccountLoginPresenter) presenter).loginByWechat(openId, nick, url);
                        }

                        @Override
                        public void onLoginFailed(String errorInfo) {
                            // Loading shown at the click must be dismissed on every failure path,
                            // or the progress view stays up.
                            dismissLoading();
                            //释放获取用户信息类
                            WeChatManager.getInstance(LoginActivity.this).release();
                            ToastUtil.getInstance().show(errorInfo);
                        }
                    });
                }
            }
        });
        ((LoginBindingBase) binding).qqImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MmkvStore.getString("PHONE_DEVICE_ID"))){
                    requestPhonePermission();
                }else {
                    showLoading();//展示加载进度
                    loginType = "qq";//记录登录的类型
                    // Same flow as WeChat, except the manager is released after the presenter call
                    // rather than before it.
                    QqManager.getInstance().login(LoginActivity.this, new QqCallback() {
                        @Override
                        public void onSuccess(String openId, String nick, String url) {
                            MmkvStore.putString("USER_THIRD_NICK",nick);
                            MmkvStore.putString("OPEN_ID",openId);
                            MmkvStore.putString("USER_THIRD_PHOTO",url);
                            ((AccountLoginPresenter) presenter).loginByQq(openId,nick,url);
                            //释放资源
                            QqManager.getInstance().release();
                        }

                        @Override
                        public void onError(String errorInfo) {
                            dismissLoading();
                            //释放资源
                            QqManager.getInstance().release();
                            ToastUtil.getInstance().show(errorInfo);
                        }

                        @Override
                        public void onComplete() {}
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the QQ manager first, whatever its request code, before the
        // register check below.
        QqManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode
                && resultCode == 102) {
            // Result code 102 from request 100 carries "tel" and "password" extras, which pre-fill
            // both fields so the user can log in at once.
            usernameEdit.setText(data.getStringExtra("tel"));
            passwordEdit.setText(data.getStringExtra("password"));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asking at creation lets the device id usually be stored before any login button is
        // tapped.
        requestPhonePermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so page analytics records the time this screen is
        // visible.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Left empty; login failures reach the user through onLoginError instead.
     */
    @Override
    public void showMessage(String message) {
    }

    /**
     * 执行登录操作
     */
    public void doLogin() {
        // A null return means both values passed. Otherwise the returned text is the message shown
        // in the toast below.
        String validateInfo = LoginFormValidator.validateTelAndPassword(getUsername(), getPassword());
        if (validateInfo == null) {
            if (TextUtils.isEmpty(MmkvStore.getString("PHONE_DEVICE_ID"))){
                requestPhonePermission();
            }else {
                // Dismissed in whichever of onLoginSuccess, onNeedBindAccount or onLoginError the
                // presenter calls back.
                showLoading();
                ((AccountLoginPresenter) presenter).login(getUsername(), getPassword());
            }
        } else {
            ToastUtil.getInstance().show(validateInfo);
        }
    }

    /**
     * 查询用户名
     */
    private String getUsername() {
        // Trimmed, so " 138 " is sent as "138".
        return usernameEdit.getText().toString().trim();
    }

    /**
     * 查询密码
     */
    private String getPassword() {
        return passwordEdit.getText().toString().trim();
    }


    /**
     * 申请获取电话的权限
     */
    private void requestPhonePermission() {
        requestPermission(Manifest.permission.READ_PHONE_STATE, new ActionCallback() {
            @Override
            public void onAction() {
                // Runs only when requestPermission fires this callback.
                initDeviceInfo();
            }
        });
    }


    /**
     * 获取设备信息,并保存到本地
     */
    private void initDeviceInfo() {
        // Storing this id is what unblocks the login paths above.
        MmkvStore.putString("PHONE_DEVICE_ID", DeviceUtils.getDeviceId(this));
        //首次安装或是第一次打开app时启动激活服务
        if (MmkvStore.getBoolean("FIRST_USE")) {
            // Started only while the stored "FIRST_USE" flag is true. Clearing it right after
            // keeps the activation service to a single start.
            startService(new Intent(this, ActivateService.class));
            MmkvStore.putBoolean("FIRST_USE", false);
        }
    }


    @Override
    public void onLoginSuccess(PersonBean.DataBean data) {
        dismissLoading();
        MainActivity.start(this,data);
    }

    /**
     * 当前用户没有绑定账户(跳转到绑定账户界面)
     */
    @Override
    public void onNeedBindAccount() {
        dismissLoading();
        // Passes the last third-party type, or null if no third-party button was tapped.
        BindAccountActivity.start(this, loginType);
    }

    @Override
    public void onLoginError(String errorInfo) {
        dismissLoading();
        ToastUtil.getInstance().show(errorInfo);
    }

    /**
     * 设备的返回键
     */
    @Override
    public void onBackPressed() {
        // Closes every activity in the stack without calling super, so back leaves the app rather
        // than returning to an earlier screen.
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(updateReceiver!=null){
            try{
                unregisterReceiver(updateReceiver);
            }catch (IllegalArgumentException e){
               // Only an IllegalArgumentException whose message says the receiver is not
               // registered is swallowed; any other is rethrown.
               if(!e.getMessage().contains("Receiver not registered")){
                   throw e;
               }
            }
        }
        usernameEdit.clearFocus();
        passwordEdit.clearFocus();
        // The fields are nulled after their focus is cleared, so nothing in this activity touches
        // the views after destroy.
        usernameEdit = null;
        passwordEdit = null;
        // Both third-party managers are released here as well, covering logins still in flight
        // when the screen closes.
        WeChatManager.getInstance(this).release();
        QqManager.getInstance().release();
        //释放布局背景所占的内存
        BitmapRecycler.recycleView(((LoginBindingBase) binding).rootLayout);
    }

    /**
     * Registered only while this screen lives; it forwards each update broadcast to the base
     * class's new-version dialog.
     */
    private class UpdateReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.getInstance().debug("登录界面接收到新版本提示");
            // A missing "force_update" extra counts as false; missing description or URL extras
            // arrive as null.
            boolean isForce = intent.getBooleanExtra("force_update",false);
            String versionDesc = intent.getStringExtra("version_describe");
            String downloadUrl = intent.getStringExtra("download_url");
            showNewVersionDialog(isForce,versionDesc,downloadUrl);
        }
    }


}

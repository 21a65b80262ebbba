/*
 * Base activity that sets up a data-bound layout, records its lifecycle state as a string, and
 * shows a snackbar at the top while the network is unavailable. onCreate adds the activity to
 * ActivityStack, binds the layout from getLayoutId, registers the network receiver and creates a
 * FragmentStack. It then calls initData, initView and loadData in that order, and onDestroy undoes
 * the stack entry, the navigator and the receiver. Fragments send integer event codes through
 * handleEvent to go back, pop the fragment stack, or show and hide a shared loading dialog.
 */
package com.example.fansonlib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.example.fansonlib.R;
import com.example.fansonlib.callback.EventDispatcher;
import com.example.fansonlib.callback.FragmentAttachListener;
import com.example.fansonlib.stack.ActivityStack;
import com.example.fansonlib.stack.FragmentStack;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.NetworkUtils;
import com.example.fansonlib.utils.SnackbarUtils;
import com.zentetor.test.view.LoadingDialog;

public abstract class BaseActivity<D extends ViewDataBinding> extends AppCompatActivity implements FragmentAttachListener, EventDispatcher {

    private static final String TAG = BaseActivity.class.getSimpleName();

    private BroadcastReceiver networkReceiver;
    private LoadingDialog loadingDialog;

    /**
     * Name of the last lifecycle callback reached, such as "onResume"; it stays empty until
     * onCreate sets it.
     */
    protected String currentState = "";
    protected Context context = this;
    protected FragmentStack navigator;
    protected long startTime;
    /**
     * True when the activity is rebuilt from a saved state; it is read from the bundle at the
     * start of onCreate.
     */
    protected boolean isRecreate = false;
    /**
     * Binding for the layout from getLayoutId; it is set in onCreate before initData runs, so
     * subclasses can use it from initData on.
     */
    protected D binding;


    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void loadData();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // onSaveInstanceState always writes true under IS_RECREATE, so any restored bundle gives
        // true here; a fresh start leaves the flag false.
        if (savedInstanceState != null) {
            this.isRecreate = savedInstanceState.getBoolean("IS_RECREATE");
        }
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        // The no-title request must come before the content view is set, which is why it precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        currentState = "onCreate";

        // Registers the connectivity receiver; onDestroy unregisters it through
        // unregisterNetworkReceiver.
        registerNetworkReceiver();

        // Created only when absent; onDestroy clears it and sets it back to null.
        if (navigator == null) {
            navigator = new FragmentStack();
        }

        // initData runs before initView, which runs before loadData, and the binding already
        // exists for all three.
        initData(savedInstanceState);
        initView();
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_RECREATE", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        currentState = "onStart";
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentState = "onResume";
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentState = "onPause";
    }

    @Override
    protected void onStop() {
        super.onStop();
        currentState = "onStop";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        currentState = "onDestroy";
        if (navigator != null) {
            navigator.clear();
            navigator = null;
        }
        unregisterNetworkReceiver();
    }

    private void unregisterNetworkReceiver() {
        // 取消网络广播监听回调收取
        if (null != networkReceiver) {
            // Unregistering a receiver that was never registered throws IllegalArgumentException;
            // that case is swallowed and any other message is rethrown.
            try {
                unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
                String msg = e.getMessage();
                if (!msg.contains("Receiver not registered")) {
                    throw e;
                }
            }
        }
    }

    private void registerNetworkReceiver() {
        // 网络广播监听回调收取
        try {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only connectivity changes are handled. When the network is unavailable, an
                    // indefinite snackbar is shown at the top with a top margin of 50 dp, and
                    // tapping it opens the wireless settings; once the network is back, the
                    // snackbar is dismissed.
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        if (!NetworkUtils.isNetworkAvailable(BaseActivity.this.context.getApplicationContext())) {
                            SnackbarUtils.makeIndefinite(getWindow().getDecorView(), getResources().getString(R.string.no_net))
                                    .setGravity(Gravity.TOP)
                                    .setMargins(0, DensityUtil.dp2px(BaseActivity.this.context.getApplicationContext(), 50), 0, 0)
                                    .show();
                            // The click listener is attached only when SnackbarUtils exposes a
                            // snackbar view.
                            if (SnackbarUtils.getView() != null) {
                                SnackbarUtils.getView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                                    }
                                });
                            }
                        } else {
                            SnackbarUtils.dismiss();
                        }
                    }

                }
            };
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unchecked cast to whatever type the caller assigns: a wrong type fails with
     * ClassCastException at the call site, and an unknown id gives null.
     */
    public <T> T getView(@IdRes int viewId) {
        return (T) findViewById(viewId);
    }


    // 8000 返回, 8001 弹出Fragment栈, 8002 显示加载框, 8003 关闭加载框
    @Override
    public void handleEvent(Object... objects) {
        // objects[0] must be an Integer code: an empty array throws, and an unknown code is
        // ignored. For example, BaseFragment.showLoading sends 8002, which ends in showLoading
        // here.
        switch ((int) objects[0]) {
            case 8000:
                onBackPressed();
                break;
            case 8001:
                // navigator is null after onDestroy, so code 8001 must arrive while the activity
                // is still alive.
                navigator.popBackStack(getSupportFragmentManager());
                break;
            case 8002:
                showLoading();
                break;
            case 8003:
                dismissLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {

    }

    @Override
    public void onBackPressed() {
        // Finishes when there is no navigator, when the fragment stack does not consume the back
        // press, or when the fragment manager's back stack is empty afterwards; in every other
        // case the fragment stack has handled the press.
        if (navigator == null
                || !navigator.dispatchBackPressed(getSupportFragmentManager())
                || getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            finish();
        }
    }

    public void showLoading() {
        // One dialog is reused until dismissLoading drops it; the next call to showLoading then
        // builds a new one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getSupportFragmentManager());
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // An IllegalStateException from dismiss is printed, and the reference is still
            // dropped.
            try {
                loadingDialog.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            loadingDialog = null;
        }
    }


    /**
     * Starts target with an intent that carries no extras.
     */
    protected void navigateTo(@NonNull Class<?> target) {
        Intent intent = new Intent(this, target);
        startActivity(intent);
    }

}

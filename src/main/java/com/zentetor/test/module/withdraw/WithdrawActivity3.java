/*
 * Uses the activity_withdraw2 layout and WithdrawPresenter but reads no balance and attaches no
 * input handling: initView and initInput have empty bodies, and loadData only writes a fixed
 * string into contentText. Presenter callbacks still end loading. They then either show a success
 * dialog whose confirmation sets result code 564 and closes the page, or toast the error message.
 * onResume and onPause bracket the page for analytics under its simple class name.
 */
package com.zentetor.test.module.withdraw;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ActivityWithdraw2Binding;

public class WithdrawActivity3 extends MyBaseMvpActivity implements WithdrawContract.WithdrawView {
    private static final String PAGE_NAME = WithdrawActivity3.class.getSimpleName();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected WithdrawPresenter newPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initInput is called here but has no body, so the input field gets no listener.
        initInput();
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void loadData() {
        ((ActivityWithdraw2Binding) binding).contentText.setText("aaaddd");
    }

    @SuppressLint("CheckResult")
    private void initInput() {

    }

    @Override
    public void showWithdrawSuccess(DataNullBean.DataBean bean) {
        dismissLoading();
        ConfirmDialog.newInstance(getString(R.string.withdraw_success))
                .setConfirmListener(new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        setResult(564);
                        closePage();
                    }
                }).showDialog(getSupportFragmentManager());
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showWithdrawError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.scale_out_from_center);
    }

    private void closePage() {
        // finish is followed by the fade_in and scale_out_from_center transition, the same one
        // onBackPressed plays.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.scale_out_from_center);
    }
}

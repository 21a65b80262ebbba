/*
 * Takes a balance in cents from the param_balance extra, shows it in the hint, and lets the user
 * type an amount or fill in the whole balance. The submit button checks the text in order (empty,
 * above balance, not positive, below 1000 cents) and only then shows loading and passes cents to
 * WithdrawPresenter. Presenter callbacks end loading, then either confirm and close the page with
 * result code 564 or toast the error. watchAmountInput has no body, so the hint keeps the balance
 * text set in initView while the user types.
 */
package com.zentetor.test.module.withdraw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ActivityWithdraw2Binding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WithdrawActivity2 extends MyBaseMvpActivity implements WithdrawContract.WithdrawView {
    private static final String PAGE_NAME = WithdrawActivity2.class.getSimpleName();

    /**
     * Balance in cents from the intent, 0 when the extra is missing; it is the upper bound for
     * submit and the value that withdraw-all fills in.
     */
    private int balance;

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
        watchAmountInput();
    }

    @Override
    protected void initView() {

        if (getIntent() != null) {
            balance = getIntent().getIntExtra("param_balance", 0);
            ((ActivityWithdraw2Binding) binding).balanceHint.setText(String.format(getString(R.string.current_balance), formatMoney(balance)));
        }
    }

    @Override
    protected void loadData() {

        // 提现
        ((ActivityWithdraw2Binding) binding).withdrawAllButton.setOnClickListener(new View.OnClickListener() {
            // Writes the whole balance with two decimals and US symbols, such as 10.50 for 1050,
            // then puts the cursor at the end.
            @Override
            public void onClick(View v) {
                ((ActivityWithdraw2Binding) binding).amountInput.setText(formatMoney(balance));
                ((ActivityWithdraw2Binding) binding).amountInput.setSelection(((ActivityWithdraw2Binding) binding).amountInput.getText().length());
            }
        });

        ((ActivityWithdraw2Binding) binding).submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch re-parses the text and converts it to whole cents, so 10.5 becomes
                // 1050. Checks run in order and the first failing one shows its toast; amounts of
                // 1 to 999 cents stop before any request.
                try {
                if (((ActivityWithdraw2Binding) binding).amountInput.getText().toString().length() <= 0) {
                    ToastUtil.getInstance().show(getString(R.string.input_is_null));
                } else if (Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdraw2Binding) binding).amountInput.getText().toString()) * 100)) > balance) {
                    ToastUtil.getInstance().show(getString(R.string.input_price_large));
                } else if (Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdraw2Binding) binding).amountInput.getText().toString()) * 100)) <= 0) {
                    ToastUtil.getInstance().show(getString(R.string.input_price_is_zero));
                } else if (Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdraw2Binding) binding).amountInput.getText().toString()) * 100)) < 1000) {
                    ToastUtil.getInstance().show(getString(R.string.withdraw_requested));
                } else {
                    // The presenter receives cents. Loading ends in showWithdrawSuccess or
                    // showWithdrawError.
                    showLoading();
                    ((WithdrawPresenter) presenter).requestWithdraw(Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdraw2Binding) binding).amountInput.getText().toString()) * 100)));
                }
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as a lone period, or a cent value too large
                    // for an int ends here with the empty-input toast.
                    ToastUtil.getInstance().show(getString(R.string.input_is_null));
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void watchAmountInput() {
    }

    // Amounts come in cents; shown with two decimals
    private String formatMoney(int money) {
        // The period separator from US symbols lets withdraw-all text parse back with
        // Double.parseDouble.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        return df.format(money / 100.0f);
    }

    @Override
    public void showWithdrawSuccess(DataNullBean.DataBean bean) {
        dismissLoading();
        ConfirmDialog.newInstance(getString(R.string.withdraw_success))
                .setConfirmListener(new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Result code 564 is set after the user confirms the success dialog, right
                        // before the page closes.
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
        // Ends loading and toasts the presenter's message; the page stays open.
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
        // Plays the same closing transition as closePage when the user leaves with the back key.
        overridePendingTransition(R.anim.fade_in, R.anim.scale_out_from_center);
    }

    private void closePage() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.scale_out_from_center);
    }
}

/*
 * Lets the user withdraw part or all of a balance in cents, passed through the param_balance extra
 * by start. initData sets the title and subscribes to amount edits, which compare the typed value
 * with the balance and switch the hint between the balance and an over-limit warning. The submit
 * button checks the text in order (empty, above balance, not positive, below 1000 cents) before it
 * shows loading and passes cents to WithdrawPresenter. The presenter's callbacks end loading and
 * then either confirm and close the page or toast the error.
 */
package com.zentetor.test.module.withdraw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ActivityWithdrawBinding;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WithdrawActivity extends MyBaseMvpActivity implements WithdrawContract.WithdrawView {
    private static final String PAGE_NAME = WithdrawActivity.class.getSimpleName();

    /**
     * Balance in cents, read from the intent in initView and 0 if the extra is absent; it caps the
     * submit check, drives the live hint and fills the field on withdraw-all.
     */
    private int balance;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Activity act, int balance) {
        Intent intent = new Intent(act, WithdrawActivity.class);
        // initView reads this key back with getIntExtra, so the key and the int type must match
        // there.
        intent.putExtra("param_balance", balance);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.scale_in_from_center, R.anim.fade_out);
    }

    protected WithdrawPresenter newPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((ActivityWithdrawBinding) binding).titleBar.tvTitle.setText(getString(R.string.withdraw));
        watchAmountInput();
    }

    @Override
    protected void initView() {

        if (getIntent() != null) {
            balance = getIntent().getIntExtra("param_balance", 0);
            ((ActivityWithdrawBinding) binding).balanceHint.setText(String.format(getString(R.string.current_balance), formatMoney(balance)));
        }
    }

    @Override
    protected void loadData() {

        ((ActivityWithdrawBinding) binding).titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });

        // 提现
        ((ActivityWithdrawBinding) binding).withdrawAllButton.setOnClickListener(new View.OnClickListener() {
            // Fills the field with the whole balance as US-formatted text, so a balance of 1050
            // writes 10.50. The submit check turns that back into 1050 and accepts it as equal to
            // the balance. The cursor then moves to the end.
            @Override
            public void onClick(View v) {
                ((ActivityWithdrawBinding) binding).amountInput.setText(formatMoney(balance));
                ((ActivityWithdrawBinding) binding).amountInput.setSelection(((ActivityWithdrawBinding) binding).amountInput.getText().length());
            }
        });

        ((ActivityWithdrawBinding) binding).submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every branch parses the text again as a double, multiplies it by 100 and rounds
                // it to whole cents with DecimalFormat 0, so 10.5 becomes 1050; the first matching
                // branch shows its toast.
                try {
                if (((ActivityWithdrawBinding) binding).amountInput.getText().toString().length() <= 0) {
                    ToastUtil.getInstance().show(getString(R.string.input_is_null));
                } else if (Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdrawBinding) binding).amountInput.getText().toString()) * 100)) > balance) {
                    // Cent amounts above the balance are refused; an amount equal to the balance
                    // passes.
                    ToastUtil.getInstance().show(getString(R.string.input_price_large));
                } else if (Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdrawBinding) binding).amountInput.getText().toString()) * 100)) <= 0) {
                    // Zero or negative cent amounts are refused, including input such as 0.001,
                    // which rounds to 0.
                    ToastUtil.getInstance().show(getString(R.string.input_price_is_zero));
                } else if (Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdrawBinding) binding).amountInput.getText().toString()) * 100)) < 1000) {
                    // Amounts of 1 to 999 cents, below 10.00, stop here with a toast and never
                    // reach the presenter.
                    ToastUtil.getInstance().show(getString(R.string.withdraw_requested));
                } else {
                    // Only this branch starts loading; showWithdrawSuccess or showWithdrawError
                    // ends it when the presenter answers.
                    showLoading();
                    ((WithdrawPresenter) presenter).requestWithdraw(Integer.parseInt(new DecimalFormat("0").format(Double.parseDouble(((ActivityWithdrawBinding) binding).amountInput.getText().toString()) * 100)));
                }
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as a lone period, or a cent value with too
                    // many digits for an int, ends here with the same toast as an empty field.
                    ToastUtil.getInstance().show(getString(R.string.input_is_null));
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void watchAmountInput() {
        RxTextView.textChanges(((ActivityWithdrawBinding) binding).amountInput)
                .subscribe(new Consumer<CharSequence>() {
                      @Override
                      public void accept(CharSequence charSequence) throws Exception {
                          // Empty text leaves the hint and the withdraw-all button as they were.
                          if (charSequence.length() > 0) {
                              try {
                              // US symbols keep the period that Double.valueOf reads back. For
                              // example, 10.6 against a balance of 1050 gives 1060.00, so the hint
                              // switches to the warning in colorPrimary and withdraw-all is
                              // hidden.
                              if (Double.valueOf(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(Double.valueOf(charSequence.toString()) * 100)) > balance) {
                                  ((ActivityWithdrawBinding) binding).balanceHint.setText(getString(R.string.input_price_large));
                                  ((ActivityWithdrawBinding) binding).balanceHint.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.colorPrimary));
                                  ((ActivityWithdrawBinding) binding).withdrawAllButton.setVisibility(View.INVISIBLE);
                              } else {
                                  ((ActivityWithdrawBinding) binding).balanceHint.setText(String.format(getString(R.string.current_balance), formatMoney(balance)));
                                  ((ActivityWithdrawBinding) binding).balanceHint.setTextColor(ContextCompat.getColor(WithdrawActivity.this, R.color.gray_dark1));
                                  ((ActivityWithdrawBinding) binding).withdrawAllButton.setVisibility(View.VISIBLE);
                              }
                              } catch (NumberFormatException e) {
                                  // Unparsable text such as a lone decimal point leaves the hint as
                                  // it was.
                              }
                          }
                      }
                });
    }

    // Amounts come in cents; shown with two decimals
    private String formatMoney(int money) {
        // US symbols keep a period as the separator, so text written by withdraw-all parses with
        // Double.parseDouble; 1050 gives 10.50.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        return df.format(money / 100.0f);
    }

    @Override
    public void showWithdrawSuccess(DataNullBean.DataBean bean) {
        // Ends the loading started by submit, then shows a confirmation; confirming sets result
        // code 564 and closes the page.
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
        // Ends loading and shows the presenter's message as a toast while the page stays open.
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
        // finish is followed by the reverse of the transition that start sets.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.scale_out_from_center);
    }
}

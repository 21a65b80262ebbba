/*
 * Screen for entering an invitation code and submitting it as a profile edit. The confirm button
 * trims the input and, if it is non-empty, sends it through PersonPresenter as field type 6. The
 * presenter answers with showEditSuccess or showEditError. On success the screen records the
 * invitation locally, posts an event on the Rx bus and returns to MainActivity. Page start and end
 * are reported to analytics in onResume and onPause.
 */
package com.zentetor.test.module.person.invitation;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.MainActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.EditTextToolbarBinding;
import com.zentetor.test.module.person.info.repo.PersonInfoContract;
import com.zentetor.test.module.person.info.repo.PersonPresenter;
import com.zentetor.test.widget.DrawableEditText;

public class FillInInvitationActivity
        extends MyBaseMvpActivity
        implements PersonInfoContract.PersonInfoView {
    /**
     * The simple class name is the page name reported to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = FillInInvitationActivity.class.getSimpleName();
    /**
     * Holds the trimmed code from the latest submit attempt.
     */
    private String inviteCode;

    protected PersonPresenter createPresenter() {
        return new PersonPresenter(this);
    }

    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_in_invitation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initView() {
        ((EditTextToolbarBinding) binding).toolbar.title.setText(getString(R.string.fill_in_invitation));
    }

    @Override
    protected void loadData() {
        ((EditTextToolbarBinding) binding).editInvitation.setOnClickRightListener(new DrawableEditText.RightClickListener() {
            // Tapping the field's right-side drawable clears the input.
            @Override
            public void onClick() {
                ((EditTextToolbarBinding) binding).editInvitation.setText("");
            }
        });
        ((EditTextToolbarBinding) binding).toolbar.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitInviteCode();
            }
        });
        ((EditTextToolbarBinding) binding).toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button opens MainActivity before finishing. The system back key
                // in onBackPressed only finishes. Both play the same slide transition.
                navigateTo(MainActivity.class);
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
    }

    private void submitInviteCode() {
        // Trimming makes input of only spaces count as empty. For example, "   " trims to length 0
        // and shows the input_is_null toast instead of sending.
        inviteCode = ((EditTextToolbarBinding) binding).editInvitation.getText().toString().trim();
        if (inviteCode.length() > 0) {
            // Loading is shown before the request. Type 6 maps to the invite_code field in
            // PersonInfoModel, and the empty string fills its verification parameter.
            showLoading();
            ((PersonPresenter) presenter).editField(6, inviteCode, "");
        } else {
            ToastUtil.getInstance().show(getString(R.string.input_is_null));
        }
    }

    @Override
    public void showEditSuccess(int type) {
        // The presenter's callback carries the type of whichever field was edited, and only the
        // invite-code edit (type 6) is acted on here.
        if (type == 6) {
            dismissLoading();
            ToastUtil.getInstance().show(getString(R.string.handle_success));
            // The INVITATION flag stores locally that a code was accepted, and the value 110 is
            // posted on MyRxbus2 for its subscribers before MainActivity opens.
            MmkvStore.putBoolean("INVITATION", true);
            MyRxbus2.getInstance().send(110);
            navigateTo(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showEditError(String message) {
        // Any edit error closes the loading indicator, whatever the field type, and shows the
        // message as a toast.
        dismissLoading();
        ToastUtil.getInstance().show(message);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so each visible period of this screen is reported once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onBackPressed() {
        // Finishes without opening MainActivity, unlike the toolbar back button.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}

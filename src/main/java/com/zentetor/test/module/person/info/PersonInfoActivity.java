/*
 * Hosts the personal-info pages in one container: PersonInfoFragment is the first page, and
 * handleEvent swaps in the name, gender, phone or signature editor by event code. Each fragment is
 * created on first use and cached in a field. Back on the first page finishes the activity;
 * otherwise it pops the editor and drops some cached editors. The activity also listens on
 * MyRxbus2 for tag 101 to show a gold reward dialog while resumed, and forwards activity results
 * to QqManager.
 */
package com.zentetor.test.module.person.info;

import android.content.Intent;
import android.os.Bundle;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.log.AppLogger;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.common_ui.dialog.GoldAnimDialog;
import com.zentetor.qq.QqManager;
import com.zentetor.test.R;
import com.zentetor.test.databinding.PersonMainBinding;

public class PersonInfoActivity extends MyBaseActivity<PersonMainBinding> {

    private PersonInfoFragment personInfoFragment;
    private ModifyNameFragment modifyNameFragment;
    private SelectGenderFragment selectGenderFragment;
    private FillInPhoneFragment fillInPhoneFragment;
    private ModifySignFragment modifySignFragment;


    private static final String TAG = PersonInfoActivity.class.getSimpleName();



    /**
     * Called for bus tag 101; a reward that arrives while the activity is not in "onResume" builds
     * the dialog but does not show it.
     */
    @Subscribe(eventTag = 101)
    public void receiveTaskResult(Integer eventTag) {
        AppLogger.getInstance().debug("收到推送奖励 " + eventTag);
        switch (eventTag){
            case 101:
                goldAnimDialog = new GoldAnimDialog();
                if(currentState.equals("onResume"))
                    goldAnimDialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initFragments();
        // Paired with unRegister in onDestroy.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {

    }


    private void initFragments() {
        // If the fragment manager already holds the first page, for example after recreation, it
        // is reused and pushed to the navigator instead of adding a duplicate.
        if (navigator.findFragment(getSupportFragmentManager(), PersonInfoFragment.PAGE_NAME) == null) {
            navigator.addFragment(getSupportFragmentManager(), R.id.fl_person_main, getPersonInfoFragment(), PersonInfoFragment.PAGE_NAME);
        } else {
            personInfoFragment = (PersonInfoFragment) navigator.findFragment(getSupportFragmentManager(), PersonInfoFragment.PAGE_NAME);
            navigator.push(personInfoFragment);
        }
    }

    /**
     * Each getter creates its fragment once and returns the cached instance on later calls until
     * the field is cleared.
     */
    private PersonInfoFragment getPersonInfoFragment() {
        if (null == personInfoFragment) {
            personInfoFragment = new PersonInfoFragment();
        }
        return personInfoFragment;
    }


    private ModifyNameFragment getModifyNameFragment() {
        if (null == modifyNameFragment) {
            modifyNameFragment = new ModifyNameFragment();
        }
        return modifyNameFragment;
    }

    private ModifySignFragment getModifySignFragment() {
        if (null == modifySignFragment) {
            modifySignFragment = new ModifySignFragment();
        }
        return modifySignFragment;
    }

    private SelectGenderFragment getSelectGenderFragment() {
        if (null == selectGenderFragment) {
            selectGenderFragment = new SelectGenderFragment();
        }
        return selectGenderFragment;
    }

    private FillInPhoneFragment getFillInPhoneFragment() {
        if (null == fillInPhoneFragment) {
            fillInPhoneFragment = new FillInPhoneFragment();
        }
        return fillInPhoneFragment;
    }

    @Override
    public void handleEvent(Object... params) {
        super.handleEvent(params);

        // params[0] must be an Integer: 1018 opens the name editor, 1019 gender, 1020 phone and
        // 1028 signature, each switched in from the first page.
        int eventCode = (Integer) params[0];
        switch (eventCode) {
            case 1018:
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_person_main, personInfoFragment, getModifyNameFragment(), ModifyNameFragment.TAG);
                break;
            case 1019:
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_person_main, personInfoFragment, getSelectGenderFragment());
                break;
            case 1020:
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_person_main, personInfoFragment, getFillInPhoneFragment());
                break;
            case 1028:
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_person_main, personInfoFragment, getModifySignFragment(), ModifyNameFragment.TAG);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to QqManager after the base handling.
        QqManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当处于第一页时，按返回键销毁页面
     */
    @Override
    public void onBackPressed() {
        // The first page being visible means no editor is open, so the stack is popped back to it,
        // the reference is dropped and the activity closes.
        if (null != personInfoFragment && personInfoFragment.isVisible()) {
            navigator.popBackStackTo(getSupportFragmentManager(), personInfoFragment, true);
            personInfoFragment = null;
            finish();
        } else {
            super.onBackPressed();
            // After popping an editor, the name, gender and phone fragments are recreated the next
            // time they open.
            clearFragmentRefs();
        }
        // Runs on both branches, so either exit slides out to the right.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private void clearFragmentRefs() {
        modifyNameFragment = null;
        selectGenderFragment = null;
        fillInPhoneFragment = null;
    }

    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private GoldAnimDialog goldAnimDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
        clearFragmentRefs();
        // Clearing references here keeps the finished activity from holding its fragments and
        // dialog.
        personInfoFragment = null;
        if (goldAnimDialog != null) {
            goldAnimDialog.dismiss();
            goldAnimDialog = null;
        }
    }
}

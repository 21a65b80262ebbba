/*
 * Lets the user pick one of three gender codes and save it. The current choice is loaded from
 * "USER_SEX", defaulting to "female", and each tap moves a check icon to the tapped row. The
 * confirm button sends the code to the presenter as field 2. On success the code is stored, sent
 * on RxBus tag 108, which PersonInfoFragment's selectSex handles, and the screen closes through
 * event 8000.
 */
package com.zentetor.test.module.person.info;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.R;
import com.zentetor.test.databinding.GenderSelectBindingBase;
import com.zentetor.test.module.person.info.repo.PersonInfoContract;
import com.zentetor.test.module.person.info.repo.PersonPresenter;

public class SelectGenderFragment extends MyBaseMvpFragment<PersonPresenter, GenderSelectBindingBase>
        implements PersonInfoContract.PersonInfoView {
    public static final String PAGE_NAME = SelectGenderFragment.class.getSimpleName();

    /**
     * The pending choice, persisted only in showEditSuccess, so leaving through the back button
     * discards it.
     */
    private String selectedGender;

    @Override
    protected PersonPresenter createPresenter() {
        return createPersonPresenter();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(context, R.anim.slide_from_right);
        } else {
            return AnimationUtils.loadAnimation(context, R.anim.slide_to_right);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        binding.femaleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("female");
            }
        });

        binding.maleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("male");
            }
        });

        binding.secrecyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("secrecy");
            }
        });

        binding.toolbarConfirm.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Confirming without a change sends the currently stored code again.
                presenter.editField(2, selectedGender, "");
            }
        });

        binding.toolbarConfirm.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same event that is dispatched after a successful save.
                eventDispatcher.dispatch(8000);
            }
        });
    }

    /**
     * One drawable is placed on the right of the matching row and cleared from the others; an
     * unknown code leaves every row unmarked.
     */
    private void selectGender(String selectedGender) {
        this.selectedGender = selectedGender;
        Drawable genderSelect = getResources().getDrawable(R.mipmap.ic_gender_select);
        // setCompoundDrawables needs explicit bounds, so the icon uses its minimum size.
        genderSelect.setBounds(0, 0, genderSelect.getMinimumWidth(), genderSelect.getMinimumHeight());

        binding.maleText.setCompoundDrawables(null, null,
                this.selectedGender.equals("male") ? genderSelect : null, null);
        binding.femaleText.setCompoundDrawables(null, null,
                this.selectedGender.equals("female") ? genderSelect : null, null);
        binding.secrecyText.setCompoundDrawables(null, null,
                this.selectedGender.equals("secrecy") ? genderSelect : null, null);
    }


    protected PersonPresenter createPersonPresenter() {
        return new PersonPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_gender;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle(getString(R.string.person_center));

        selectedGender = MmkvStore.getStringOrDefault("USER_SEX", "female");
        selectGender(selectedGender);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showEditSuccess(int type) {
        // The type argument is not checked, since this screen edits only the gender.
        dismissLoading();
        MmkvStore.putString("USER_SEX", selectedGender);
        MyRxbus2.getInstance().send(108, selectedGender);
        eventDispatcher.dispatch(8000);
    }

    @Override
    public void showEditError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().showToast(msg);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Screen for editing the user's nickname: it prefills the stored USER_NAME, accepts 1 to 20
 * characters and submits the name as field 1 through PersonPresenter. On success the name is
 * cached, broadcast on event 106 and event 8000 is dispatched to go back. Edit errors show a
 * toast.
 */
package com.zentetor.test.module.person.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.R;
import com.zentetor.test.databinding.DrawableEditBindingBase;
import com.zentetor.test.module.person.info.repo.PersonInfoContract;
import com.zentetor.test.module.person.info.repo.PersonPresenter;
import com.zentetor.test.widget.DrawableEditText;

public class ModifyNameFragment extends MyBaseMvpFragment implements PersonInfoContract.PersonInfoView {


    /**
     * Holds the submitted text so that showEditSuccess caches what was sent, not what the field
     * holds later.
     */
    private String name;
    public static final String TAG = ModifyNameFragment.class.getSimpleName();

    /**
     * The base class gets a PersonPresenter bound to this fragment, which saveName later casts
     * back.
     */
    protected BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in from the right, and leaving slides back out to the right.
        return enter ? AnimationUtils.loadAnimation(context, R.anim.slide_from_right)
                : AnimationUtils.loadAnimation(context, R.anim.slide_to_right);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_name;
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container,
                            Bundle savedInstanceState) {
        return super.createContentView(rootView, inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        DrawableEditBindingBase b = (DrawableEditBindingBase) binding;

        b.toolbarLayout.title.setText(getString(R.string.person_center));
        // Falls back to an empty field when no name is stored.
        b.editText.setText(MmkvStore.getStringOrDefault("USER_NAME", ""));

    }

    @Override
    protected void loadData() {
        super.loadData();

        DrawableEditBindingBase b = (DrawableEditBindingBase) binding;
        b.editText.setOnClickRightListener(new DrawableEditText.RightClickListener() {
            @Override
            public void onClick() {
                ((DrawableEditBindingBase)binding).editText.setText("");
            }
        });
        b.toolbarLayout.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveName();
            }
        });
        b.toolbarLayout.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 8000 asks the hosting activity to leave this screen without saving.
                eventDispatcher.dispatch(8000);
            }
        });
    }

    private void saveName() {
        DrawableEditBindingBase b = (DrawableEditBindingBase) binding;
        // Not trimmed, so spaces count toward the length: three spaces pass the check.
        name = b.editText.getText().toString();

        // Length is counted in UTF-16 chars, so an empty field or 21 or more characters is
        // rejected with a toast.
        if (name.length() < 1 || name.length() > 20) {
            ToastUtil.getInstance().show(getString(R.string.input_nickname));
        } else {
            // The third argument is empty because a name edit needs no verification code.
            showLoading();
            ((PersonPresenter) presenter).editField(1, name, "");
        }
    }

    protected PersonPresenter createPresenter() {
        return new PersonPresenter(this);
    }


    @Override
    public void showEditSuccess(int type) {
        // The type argument is not checked, because this screen only ever sends field 1.
        dismissLoading();
        //本地缓存用户名
        MmkvStore.putString("USER_NAME", name);
        MyRxbus2.getInstance().send(106, name);
        eventDispatcher.dispatch(8000);

    }

    @Override
    public void showEditError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking starts here and ends in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}

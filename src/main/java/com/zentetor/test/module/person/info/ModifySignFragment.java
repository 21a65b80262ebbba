/*
 * Screen for editing the member signature: it prefills the stored MEMBER_SIGN, rejects text longer
 * than 50 characters and submits it as field 8 through PersonPresenter. On success the signature
 * is cached, broadcast on event 113 and event 8000 is dispatched to go back. Edit errors show a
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
import com.zentetor.test.databinding.ToolbarEditBinding;
import com.zentetor.test.module.person.info.repo.PersonInfoContract;
import com.zentetor.test.module.person.info.repo.PersonPresenter;
import com.zentetor.test.widget.DrawableEditText;

public class ModifySignFragment extends MyBaseMvpFragment implements PersonInfoContract.PersonInfoView {


    /**
     * Holds the submitted text so showEditSuccess caches what was sent.
     */
    private String sign;
    public static final String TAG = ModifySignFragment.class.getSimpleName();

    /**
     * The base class gets a PersonPresenter bound to this fragment, which saveSign later casts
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
        return R.layout.fragment_modify_sign;
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container,
                            Bundle savedInstanceState) {
        return super.createContentView(rootView, inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        ToolbarEditBinding b = (ToolbarEditBinding) binding;

        b.toolbar.title.setText(getString(R.string.my_sign_edit));
        // Falls back to an empty field when no signature is stored.
        b.editText.setText(MmkvStore.getStringOrDefault("MEMBER_SIGN", ""));

    }

    @Override
    protected void loadData() {
        super.loadData();

        ToolbarEditBinding b = (ToolbarEditBinding) binding;
        b.editText.setOnClickRightListener(new DrawableEditText.RightClickListener() {
            @Override
            public void onClick() {
                ((ToolbarEditBinding)binding).editText.setText("");
            }
        });
        b.toolbar.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSign();
            }
        });
        b.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 8000 asks the hosting activity to leave this screen without saving.
                eventDispatcher.dispatch(8000);
            }
        });
    }

    private void saveSign() {
        ToolbarEditBinding b = (ToolbarEditBinding) binding;
        // Not trimmed, so spaces count toward the 50-character limit.
        sign = b.editText.getText().toString();

        // A length is never negative, so only text longer than 50 chars is rejected; an empty
        // field is submitted as is.
        if (sign.length() < 0 || sign.length() > 50) {
            ToastUtil.getInstance().show(getString(R.string.input_sign));
        } else {
            // The third argument is empty because a signature edit needs no verification code.
            showLoading();
            ((PersonPresenter) presenter).editField(8, sign, "");
        }
    }

    protected PersonPresenter createPresenter() {
        return new PersonPresenter(this);
    }


    @Override
    public void showEditSuccess(int type) {
        // The type argument is not checked, because this screen only ever sends field 8.
        dismissLoading();
        //本地缓存签名
        MmkvStore.putString("MEMBER_SIGN", sign);
        MyRxbus2.getInstance().send(113, sign);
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

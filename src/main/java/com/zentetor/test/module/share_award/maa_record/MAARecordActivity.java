/*
 * Hosts the apprentice record screens in one container: a list fragment first, then a detail
 * fragment for one user. A request to open a detail arrives on the event bus with tag 105; the
 * activity registers with the bus in initData and unregisters in onDestroy. The back key finishes
 * the activity from the list, and while the detail is showing it defers to the default back
 * handling.
 */
package com.zentetor.test.module.share_award.maa_record;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ApprenticeBaseBinding;
import com.zentetor.test.module.share_award.maa_record.detail.MAARecordDetailFragment;
import com.zentetor.test.module.share_award.maa_record.list.view.MAAMainFragment;

/**
 * 徒弟和拜师申请管理
 */

public class MAARecordActivity extends MyBaseActivity<ApprenticeBaseBinding> {
    private static final String TAG = MAARecordActivity.class.getSimpleName();

    /**
     * 徒弟和收徒通知主界面
     */
    private MAAMainFragment mainFragment;
    /**
     * 详情界面
     */
    private MAARecordDetailFragment detailFragment;

    /**
     * Runs when an event with tag 105 carrying a user id is posted; a null payload would throw
     * when unboxed for showDetail.
     */
    @Subscribe(eventTag = 105)
    public void receiveOpenDetail(Integer userId){
        showDetail(userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apprentice_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //注册事件总线
        MyRxbus2.getInstance().register(this);
        mainFragment = new MAAMainFragment();
        // 1. 展示列表
        navigator.addFragment(getSupportFragmentManager(),R.id.fl_apprentice,mainFragment);
    }

    private void showDetail(int userId) {
        // 2. 显示详情
        detailFragment = MAARecordDetailFragment.newInstance(userId);
        navigator.switchFragment(getSupportFragmentManager(),R.id.fl_apprentice,mainFragment,detailFragment);
    }

    @Override
    protected void initView() {
        binding.toolbar.tvTitle.setText(getString(R.string.apprentice_record));
    }

    @Override
    protected void loadData() {
        binding.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        //返回上一级
        if (mainFragment.isVisible()){
            mainFragment = null;
            finish();
        }else {
            super.onBackPressed();
            detailFragment = null;
        }

        // Runs on both paths, so every back step uses the same slide.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册事件总线
        MyRxbus2.getInstance().unRegister(this);
        mainFragment = null;
        detailFragment = null;
    }
}

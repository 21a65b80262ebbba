/*
 * Shows a page about the benefits of taking apprentices: the base activity inflates the given
 * layout, initView sets the toolbar title, and loadData makes a tap on the toolbar close this page
 * and open MainActivity. Each resume and pause is reported to Umeng analytics under the class's
 * simple name, so page start and end events pair up.
 */
package com.zentetor.test.module.share_award;

import android.view.View;

import com.solvotec.lib_common.base.MyBaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.MainActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ApprenticeBenefitBinding;

/**
 * 收徒的好处
 *
 */
public class MAABenefitActivity extends MyBaseActivity<ApprenticeBenefitBinding> {
    private static final String TAG = MAABenefitActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apprentice_benefit;
    }

    @Override
    protected void initView() {
        binding.toolbar.tvTitle.setText(getString(R.string.accept_apprentice_benefit));
    }

    @Override
    protected void loadData() {
        binding.toolbar.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                navigateTo(MainActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}

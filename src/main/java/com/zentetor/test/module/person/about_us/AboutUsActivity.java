/*
 * Shows the about-us page: it sets the toolbar title, fills the app's version name into the
 * current_version format string, and makes the toolbar back arrow close the activity.
 */
package com.zentetor.test.module.person.about_us;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.base.AppUtils;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.HeaderBindingBase;

/**
 * 关于我们
 */
public class AboutUsActivity extends MyBaseActivity<HeaderBindingBase> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        binding.toolbarBinding.tvTitle.setText(getString(R.string.about_us));

        // The current_version resource is a format pattern whose placeholder takes the version
        // name that AppUtils reads through the application context.
        binding.valueText.setText(String.format(getString(R.string.current_version), AppUtils.getVersionName(getApplicationContext())));
    }

    @Override
    protected void loadData() {
        binding.toolbarBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}

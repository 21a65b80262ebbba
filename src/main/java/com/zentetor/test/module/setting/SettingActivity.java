package com.zentetor.test.module.setting;

import android.os.Bundle;
import android.view.View;

import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.SettingMainBinding;
import com.zentetor.test.module.bind_wechat.BindWeChatActivity;

public class SettingActivity extends MyBaseActivity<SettingMainBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    private SettingFragment settingFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        navigator.addFragment(getSupportFragmentManager(),
                R.id.fl_setting_main,
                getFragment());
    }


    @Override
    protected void initView() {
        binding.toolbar.tvTitle.setText(getString(R.string.setting));
    }

    @Override
    protected void loadData() {
        binding.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_from_left,
                        R.anim.slide_to_right);
            }
        });
    }

    private SettingFragment getFragment() {
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        return settingFragment;
    }


    @Override
    public void handleEvent(Object... args) {
        super.handleEvent(args);
        int code = (int) args[0];
        switch (code) {
            case 1016:
                showNewVersionDialog((boolean) args[1], (String) args[2], (String) args[3]);
                break;

            case 1017:
                //跳转到微信绑定页
                navigateTo(BindWeChatActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}

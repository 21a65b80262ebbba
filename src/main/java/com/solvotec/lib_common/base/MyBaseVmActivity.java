/*
 * ViewModel activity base. It injects the background library before the base onCreate, runs the
 * base initData and then tints the status bar with R.color.app_top. After the base teardown, it
 * asks ImageLoader2 to clear what it holds for the activity.
 */
package com.solvotec.lib_common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.base.BaseVmActivity;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.StatusBarUtil;
import com.solvotec.lib_common.R;
import com.noober.background.BackgroundLibrary;

public abstract class MyBaseVmActivity<VM extends BaseViewModel,D extends ViewDataBinding> extends BaseVmActivity<VM,D> {

    private static final String TAG = MyBaseVmActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unlike MyBaseActivity, the base initData runs first. Then the status bar color is set,
        // so it wins over any color the base set.
        super.initData(savedInstanceState);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.app_top), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and clears ImageLoader2 entries for this activity.
        ImageLoader2.getInstance().clear(this);
    }
}

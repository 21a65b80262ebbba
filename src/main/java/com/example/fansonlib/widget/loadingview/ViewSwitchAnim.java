/*
 * Fades a state view in from transparent over 300 ms and hides one at once, first cancelling any
 * fade that is still running.
 */
package com.example.fansonlib.widget.loadingview;

import android.view.View;

/**
 * LoadingStateView切换状态时的动画：显示时淡入，隐藏时直接隐藏
 */
public class ViewSwitchAnim {

    private static final long DURATION = 300;

    public void showView(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    public void hideView(View view) {
        view.animate().cancel();
        view.setVisibility(View.GONE);
    }
}

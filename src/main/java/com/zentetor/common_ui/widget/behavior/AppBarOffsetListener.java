/*
 * Turns AppBarLayout's raw offset callbacks into EXPANDED, COLLAPSED or INTERMEDIATE and calls the
 * abstract overload only when that state changes.
 */
package com.zentetor.common_ui.widget.behavior;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout的折叠状态监听，只在状态变化时回调
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum OffsetState {
        EXPANDED, COLLAPSED, INTERMEDIATE
    }

    /**
     * Starts as INTERMEDIATE, so a first offset in the middle range fires nothing, while a first
     * offset of 0 reports EXPANDED.
     */
    private OffsetState currentState = OffsetState.INTERMEDIATE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        OffsetState state;
        if (verticalOffset == 0) {
            state = OffsetState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = OffsetState.COLLAPSED;
        } else {
            state = OffsetState.INTERMEDIATE;
        }
        if (state != currentState) {
            currentState = state;
            onOffsetChanged(appBarLayout, state);
        }
    }

    public abstract void onOffsetChanged(AppBarLayout appBarLayout, OffsetState state);
}

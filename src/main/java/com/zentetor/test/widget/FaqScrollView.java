/*
 * Remembers the latest vertical scroll offset and tests whether a child view's computed position
 * reaches the screen height. isBottom adds the status bar height plus 56 dp to the view's top,
 * subtracts the scroll offset, adds 120 dp, and compares the total with the screen height.
 */
package com.zentetor.test.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.example.fansonlib.utils.DensityUtil;

/**
 * 带有滑动监听功能的 ScrollView
 */
public class FaqScrollView extends ScrollView {

    private int mSlideDistanceY = 0;
    private int screenHeight = DensityUtil.getScreenHeight(getContext());
    /**
     * The status bar height is looked up by name from the android package; 56 dp is then added to
     * it.
     */
    private int startTop = getContext().getResources().getDimensionPixelSize(getContext().getResources()
            .getIdentifier("status_bar_height", "dimen", "android")) + DensityUtil.dp2px(getContext(), 56);

    public FaqScrollView(Context context) {
        this(context, null);
    }

    public FaqScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaqScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical scroll offset, stored for use by isBottom and the getter.
        mSlideDistanceY = t;
    }


    public boolean isBottom(View view) {
        // Example at a density of 3: top 1500 plus startTop 240, minus scroll 400, plus 360 gives
        // 1700; with a screen height of 1920 the result is false.
        int bottom = view.getTop() + startTop - mSlideDistanceY + DensityUtil.dp2px(getContext(), 120);
        return screenHeight <= bottom;
    }

    public int getSlideDistanceY() {
        return mSlideDistanceY;
    }
}

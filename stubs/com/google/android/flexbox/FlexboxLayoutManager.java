package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for flexbox-layout's FlexboxLayoutManager: items laid out left to right, wrapping onto
 * a new line when the row is full (flexWrap 1), scrolling vertically. Items of a line are stretched
 * to the line's height when alignItems is 4 (stretch).
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap;
    private int alignItems = 4;
    private int scrollOffset;
    private int contentHeight;

    /**
     * The context is ignored. Every item is laid out and kept attached on each pass, with no
     * recycling of rows that scroll off screen.
     */
    public FlexboxLayoutManager(Context context) {
    }

    /** Only row (0), the app's direction, is laid out. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    /**
     * Only 4 (stretch) changes the layout here; any other value leaves items at the top of their
     * line, whereas the library also centres them or aligns them at the end or on the baseline.
     */
    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int lineStart = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            // With flexWrap 0 every item stays on one line and runs past the right edge here; the
            // library shrinks items to fit the line by default.
            if (flexWrap != 0 && x > 0 && x + w > width) {
                stretch(lineStart, i, lineHeight);
                x = 0;
                y += lineHeight;
                lineHeight = 0;
                lineStart = i;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        stretch(lineStart, getChildCount(), lineHeight);
        contentHeight = y + lineHeight;
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    private void stretch(int from, int to, int lineHeight) {
        if (alignItems != 4) {
            return;
        }
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            int height = lineHeight - margins(child, false);
            if (child.getHeight() != height) {
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                int top = getDecoratedTop(child);
                layoutDecorated(child, getDecoratedLeft(child), top, getDecoratedRight(child), top + height);
            }
        }
    }

    private static int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}

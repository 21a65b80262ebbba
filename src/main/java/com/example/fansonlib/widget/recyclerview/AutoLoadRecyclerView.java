/*
 * A RecyclerView that, on each scroll-state change, pauses or resumes ImageLoader2 requests
 * according to two flags. When scrolling stops and the list cannot move further down, it calls
 * onLoadMore once. The loading flag then blocks further calls until loadFinish clears it.
 */
package com.example.fansonlib.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.example.fansonlib.callback.RefreshCallback;
import com.example.fansonlib.image.ImageLoader2;

/**
 * 滑到底部停下时回调加载更多（loadFinish前不再回调），并可在拖动或惯性滑动时暂停图片加载
 */
public class AutoLoadRecyclerView extends RecyclerView {

    private RefreshCallback loadMoreListener;
    /**
     * Set just before onLoadMore and cleared only by loadFinish. If loadFinish is never called, no
     * later load-more call is made.
     */
    private boolean loading;
    private boolean pauseOnScroll;
    private boolean pauseOnFling;

    public AutoLoadRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param pauseOnScroll 拖动时暂停图片加载
     * @param pauseOnFling  惯性滑动时暂停图片加载
     */
    public void setOnPauseListenerParams(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    public void setLoadMoreListener(RefreshCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 本次加载更多结束，之后滑到底部可再次回调
     */
    public void loadFinish(Object obj) {
        // The argument is ignored; only the flag is reset.
        loading = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Every other state, idle included, resumes requests. With both flags false, requests are
        // resumed on every state change.
        if ((state == SCROLL_STATE_DRAGGING && pauseOnScroll) || (state == SCROLL_STATE_SETTLING && pauseOnFling)) {
            ImageLoader2.getInstance().pauseRequests(getContext());
        } else {
            ImageLoader2.getInstance().resumeRequests(getContext());
        }
        // canScrollVertically(1) is false at the bottom. This runs only on a state change, so a
        // list too short to scroll is never dragged and never triggers it.
        if (state == SCROLL_STATE_IDLE && loadMoreListener != null && !loading && !canScrollVertically(1)) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}

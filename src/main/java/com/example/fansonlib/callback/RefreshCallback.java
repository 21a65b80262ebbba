/*
 * A single no-argument callback for requesting the next page of a list.
 */
package com.example.fansonlib.callback;

/**
 * 列表滑到底部时的加载更多回调
 */
public interface RefreshCallback {

    void onLoadMore();
}

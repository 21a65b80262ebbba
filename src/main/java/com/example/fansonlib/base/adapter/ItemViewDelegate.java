/*
 * Contract for one row kind: its layout, how it binds, and which items it handles.
 */
package com.example.fansonlib.base.adapter;

public interface ItemViewDelegate<T> {

    int getLayoutId();

    void convert(CommonViewHolder holder, T item, int position);

    boolean isForViewType(T item, int position);
}

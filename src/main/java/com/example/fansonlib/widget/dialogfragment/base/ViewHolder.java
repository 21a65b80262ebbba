/*
 * Wraps a dialog's inflated root and caches child lookups by id. Repeated setText or
 * setOnClickListener calls on one id search the view tree only once.
 */
package com.example.fansonlib.widget.dialogfragment.base;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 对话框布局的控件查找（按id缓存）与常用设置
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // On a cache miss the view is looked up and stored. An id that is not found stores null,
        // so it is searched again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The unchecked cast means that picking the wrong T for the id fails with
        // ClassCastException where the caller assigns the result.
        return (T) view;
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        // The id must name a TextView or one of its subclasses.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}

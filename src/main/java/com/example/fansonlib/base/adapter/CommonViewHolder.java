/*
 * Row holder that caches child-view lookups by id and offers chainable setters for text,
 * visibility and clicks, optionally carrying a data binding. Holders built through inflate keep
 * their root view and context; the one-argument constructor leaves both null.
 */
package com.example.fansonlib.base.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    private Context context;
    /**
     * Id-to-view cache filled lazily by findView.
     */
    private SparseArray<View> views = new SparseArray<>();
    private View rootView;

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        rootView = itemView;
        this.context = context;
    }

    /**
     * 获取view，减少findViewById的次数
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int vId) {
        View view = views.get(vId);
        // A missing id stores null, so it is searched again on every later call.
        if (view == null) {
            view = itemView.findViewById(vId);
            views.put(vId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    /**
     * 获取根布局，使用单参构造方法创建时为null
     */
    public View getRootView() {
        return rootView;
    }

    public static CommonViewHolder inflate(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommonViewHolder vh = new CommonViewHolder(context, itemView);
        return vh;
    }
// --------------------------------------------------------------------------------------------
// 以下方法可以采用链式调用

    public CommonViewHolder setText(@IdRes int id, String text) {
        // Throws NullPointerException if the id is not in this row's layout.
        TextView view = findView(id);
        view.setText(text);
        return this;
    }


    public CommonViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = findView(viewId);
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public CommonViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }



}

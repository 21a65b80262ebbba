/*
 * List adapter whose rows are drawn by registered ItemViewDelegates. getItemLayout asks the
 * delegate manager for a view type, onCreateItemViewHolder inflates that delegate's layout, and
 * binding hands each item to the matching delegate's convert. Holders get click and long-click
 * listeners on their root view that report to itemClickListener.
 */
package com.example.fansonlib.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class DelegateAdapter<M> extends ListAdapter<M> {

    protected ItemViewDelegateManager delegateManager;
    protected Context context2;
    protected OnItemClickListener itemClickListener;

    public DelegateAdapter(Context context) {
        super(context);
        context2 = context;
        delegateManager = new ItemViewDelegateManager<>();
    }

    @Override
    public int getItemLayout(int position) {
        if (!hasDelegates()) {
            return super.getItemViewType(position);
        }
        return delegateManager.getItemViewType(items.get(position), position);
    }

    @Override
    public CommonViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is a delegate key from getItemLayout; an unregistered key gives a null delegate
        // here.
        ItemViewDelegate d = delegateManager.getDelegate(viewType);
        int layoutId = d.getLayoutId();
        // inflate is used so getRootView() is non-null, which setListeners relies on.
        CommonViewHolder vh = CommonViewHolder.inflate(context2, parent, layoutId);
        onItemViewCreated(vh, vh.getRootView());
        setListeners(parent, vh, viewType);
        return vh;
    }

    public void onItemViewCreated(CommonViewHolder vh, View itemView) {
        // do nothing
    }

    public void convert(CommonViewHolder holder, M item) {
        // Uses the holder's current adapter position, not the bind position, for delegate
        // matching.
        delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    protected boolean shouldSetListeners(int viewType) {
        return true;
    }

    protected void setListeners(final ViewGroup parent,
                                final CommonViewHolder viewHolder, int viewType) {
        if (!shouldSetListeners(viewType)) {
            return;
        }
        // 点击事件
        viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Read at click time so moved rows report their current position; it can be
                    // RecyclerView.NO_POSITION.
                    int position = viewHolder.getAdapterPosition();
                    itemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });
        // 长按事件
        viewHolder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return itemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // Unconsumed without a listener, so the long press is not treated as handled.
                return false;
            }
        });
    }

    @Override
    public void bindItemViewHolder(CommonViewHolder holder, final int position) {
        convert(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts only items, with no header or footer rows.
        return items.size();
    }

    /**
     * Returns this for chaining; delegates get keys in registration order.
     */
    public DelegateAdapter addDelegate(ItemViewDelegate<M> ItemViewDelegate) {
        delegateManager.addDelegate(ItemViewDelegate);
        return this;
    }

    protected boolean hasDelegates() {
        return delegateManager.getDelegateCount() > 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }


}

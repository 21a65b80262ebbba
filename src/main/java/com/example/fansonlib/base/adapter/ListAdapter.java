/*
 * Keeps the row data in items and maps adapter positions to it, allowing for an optional header
 * row before the items and a footer row after them. View types are layout resource ids from
 * getItemLayout, which onCreateItemViewHolder inflates, with a data binding when one is produced.
 * Mutators update items and then send matching RecyclerView change notifications.
 */
package com.example.fansonlib.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<M> extends BaseRecyclerAdapter<M> {
    protected List<M> items = new ArrayList<>();

    public ListAdapter(Context context) {
        super(context);
    }


    @Override
    public CommonViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id here; header and footer types never reach this method.
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        if (bind != null) {
            View root = bind.getRoot();
            CommonViewHolder commonViewHolder = new CommonViewHolder(root);
            commonViewHolder.setBinding(bind);
            return commonViewHolder;
        }
        // No binding was produced, so the layout is inflated plainly and getBinding() stays null.
        RecyclerView.ViewHolder holder = new CommonViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false));
        return (CommonViewHolder) holder;
    }

    /**
     * 替换数据集
     */
    public boolean replaceItems(List<M> items) {
        this.items.clear();
        // addAll returns false for an empty list, so the list is left cleared
        // and false is returned.
        boolean isAdd = this.items.addAll(items);
        notifyDataSetChanged();
        return isAdd;
    }

    public boolean addItems(List<M> items) {
        boolean isAdd = this.items.addAll(items);
        if (isAdd) {
            // The start row equals header count plus old size: with a header and 3 items, adding 2
            // gives 1 + 5 - 2 = 4.
            notifyItemRangeInserted(getHeaderCount() + this.items.size() - items.size(), items.size());
        }
        return isAdd;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @LayoutRes
    public abstract int getItemLayout(int position);

    @Override
    public int getItemViewType(int position) {
        // With a header and 3 items: row 0 is the header, rows 1 to 3 are items, row 4 is the
        // footer.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        } else if (footerView != null && position == items.size() + getHeaderCount()) {
            return TYPE_FOOTER;
        }
        return getItemLayout(position);
    }

    @Override
    public int getItemCount() {
        return items.size() + getExtraCount();
    }

    public M getItem(int position) {
        if (headerView != null && position == 0) {
            return null;
        } else if (position >= items.size() + getHeaderCount()) {
            return null;
        } else {
            // A header shifts data by one: adapter position 2 maps to items index 1.
            return headerView == null ? items.get(position) : items.get(position - 1);
        }
    }

    public void removeItem(int position) {
        if (headerView == null) {
            items.remove(position);
            notifyItemRemoved(position);
            // Rebinds rows after the removed one: with 5 items, removing row 2 leaves rows 2 and 3
            // to update (count 2).
            notifyItemRangeChanged(position, items.size() - position);
        } else {
            // position is an adapter position; the item index is one lower when a header exists.
            items.remove(position - 1);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - (position - 1));
        }
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder holder) {

    }

}

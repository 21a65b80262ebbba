/*
 * Registry that maps small integer keys to ItemViewDelegates and picks the delegate for an item.
 * Keys double as RecyclerView view types: getItemViewType returns a key and getDelegate turns it
 * back into a delegate. Its own Adapter methods are inert stubs.
 */
package com.example.fansonlib.base.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class ItemViewDelegateManager<T> extends RecyclerView.Adapter {
    // 适配器集合，如果需要对应多个item不同的布局，则需要将item适配器放入其中
    SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CommonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindItemViewHolder(CommonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public int getDelegateCount() {
        return delegates.size();
    }

    /**
     * 注册一个子项布局适配器
     *
     * @param delegate 适配器
     */
    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the count before insertion, so delegates get 0, 1, 2 in order; null is
        // ignored and takes no key.
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
            viewType++;
        }
        return this;
    }


    /**
     * 根据 item的数据和位置 返回相应的类型
     */
    public int getItemViewType(T item, int position) {
        int delegatesCount = delegates.size();
        // Scans newest first: if delegates 0 and 1 both match, this returns 1.
        for (int i = delegatesCount - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Every item must match some delegate, otherwise its row fails here.
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source"
        );
    }

    public void convert(CommonViewHolder holder, T item, int position) {
        int delegatesCount = delegates.size();
        // Scans oldest first, so with delegates 0 and 1 both matching, delegate 0 converts the
        // row.
        for (int i = 0; i < delegatesCount; i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);

            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }

        throw new IllegalArgumentException(
                "No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    /**
     * 根据viewType得到注册的相应适配器
     */
    public ItemViewDelegate getDelegate(int viewType) {
        // Null for an unregistered key.
        return delegates.get(viewType);
    }
}

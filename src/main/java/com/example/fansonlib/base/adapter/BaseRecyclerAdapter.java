/*
 * Wraps subclass item rows of a RecyclerView with an optional single header and footer, and turns
 * vertical drags into attach and detach hooks. Creation and binding pass through
 * createCommonViewHolder and bindViewHolder. These send the two reserved view types to the stored
 * header and footer views, and other types to the abstract item methods. Binding records the
 * last-bound holder and whether it was at the first or last position, which onTouch then reads.
 */
package com.example.fansonlib.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<M> extends RecyclerView.Adapter implements View
        .OnTouchListener {
    /**
     * Reserved view types: an item view type equal to either would be treated as the header or
     * footer.
     */
    static final int TYPE_HEADER = 1024;
    static final int TYPE_FOOTER = 1025;
    private static final String TAG = BaseRecyclerAdapter.class.getSimpleName();
    protected View headerView;
    protected View footerView;
    protected Context context;
    /**
     * Last-bound holder, passed to the drag hooks; null before any bind.
     */
    private RecyclerView.ViewHolder currentHolder;
    private boolean first = false;
    private boolean last = false;
    private int lastY;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public abstract CommonViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommonViewHolder(parent, viewType);
    }

    public abstract void onViewAttached(RecyclerView.ViewHolder holder);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommonViewHolder) holder, position);
    }

    public CommonViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = null;
        // Set on the parent so drags anywhere in the list reach onTouch.
        parent.setOnTouchListener(this);
        if (viewType == TYPE_HEADER) {
            holder = new CommonViewHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new CommonViewHolder(footerView);
        } else {
            holder = onCreateItemViewHolder(parent, viewType);
        }

        return holder;
    }

    public final void bindViewHolder(CommonViewHolder holder, int position) {
        // Set before the type switch, so binding a header or footer row also updates these flags.
        currentHolder = holder;
        if (position == getItemCount() - 1) {
            last = true;
        } else {
            last = false;
        }
        if (position == 0) {
            first = true;
        } else {
            first = false;
        }

        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_HEADER:
                return;
            case TYPE_FOOTER:
                return;
            default:
                bindItemViewHolder(holder, position);
                break;

        }

    }

    public abstract void bindItemViewHolder(CommonViewHolder holder, int position);

    public abstract void onViewDetached(RecyclerView.ViewHolder holder);

    public void removeFooter() {
        if (footerView != null) {
            footerView = null;
            // With the footer cleared, getItemCount equals its old index: with three items and no
            // header, the footer was row 3 and the count is now 3.
            notifyItemRemoved(getItemCount());
        }
    }

    public int getExtraCount() {
        int count = 0;
        if (headerView != null) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        return count;
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative delta means the finger moved up; no movement falls to the else branch.
                if ((y - lastY) < 0) {
                    if (!isLast()) {
                        onViewAttached(currentHolder);
                    }
                } else {
                    if (!isFirst()) {
                        onViewDetached(currentHolder);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;

            default:
                break;

        }
        // Updated on every event, ACTION_DOWN included, so the first move compares against the
        // press point.
        lastY = y;
        // False leaves the event to RecyclerView so scrolling still happens.
        return false;
    }

}

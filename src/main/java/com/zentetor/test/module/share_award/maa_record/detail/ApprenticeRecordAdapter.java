/*
 * ListAdapter supplies the list and view holders; this class picks the single item layout for
 * every view type and, for each row, hands the item to the holder's binding and flushes it at
 * once.
 */
package com.zentetor.test.module.share_award.maa_record.detail;

import android.content.Context;

import com.example.fansonlib.base.adapter.CommonViewHolder;
import com.example.fansonlib.base.adapter.ListAdapter;
import com.zentetor.common_server.bean.MAARecordBean;
import com.zentetor.test.IntConstants;
import com.zentetor.test.R;

/**
 * Rows for a user's recent applications, filled by the item layout's data binding.
 */
public class ApprenticeRecordAdapter extends ListAdapter<MAARecordBean.DataBean.ApprenticeRecordListBean> {
    public ApprenticeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        // Every view type gets the same layout, so all rows look alike.
        return R.layout.item_apprentice_record;
    }

    @Override
    public void bindItemViewHolder(CommonViewHolder holder, int position) {
        // The item is set under variable id IntConstants.SECOND_VALUE, which must match a variable
        // declared by item_apprentice_record, or the value is not bound.
        holder.getBinding().setVariable(IntConstants.SECOND_VALUE, getItem(position));
        // Binds immediately rather than on the next frame, so a recycled row does not show the
        // previous item's values when it is laid out.
        holder.getBinding().executePendingBindings();
    }
}

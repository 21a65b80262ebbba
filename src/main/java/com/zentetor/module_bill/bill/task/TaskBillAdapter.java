/*
 * Binds each DetailListBean of a bill list into one item_bill_detail row, as the adapter that
 * TaskBillFragment.newAdapter creates.
 */
package com.zentetor.module_bill.bill.task;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentetor.common_server.bean.BillDetailBean.DataBean.DetailListBean;
import com.zentetor.module_bill.R;

public class TaskBillAdapter extends BaseQuickAdapter<DetailListBean, BaseViewHolder> {

    public TaskBillAdapter() {
        super(R.layout.item_bill_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailListBean detailListBean) {
        bindDetail(holder, detailListBean);
    }

    /**
     * Puts the content and completion time in as they are, and renders the award by passing it to
     * String.format with the price_unit string resource, read through mContext.
     */
    protected void bindDetail(BaseViewHolder holder, DetailListBean detailListBean) {
        holder.setText(R.id.tv_detail_content, detailListBean.getContent());
        holder.setText(R.id.tv_complete_time, detailListBean.getCompletedTime());
        holder.setText(R.id.tv_detail_award, String.format(mContext.getString(R.string.price_unit), detailListBean.getAward()));
    }
}

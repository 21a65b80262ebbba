package com.zentetor.module_bill.bill.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentetor.common_server.bean.BillDetailBean;
import com.zentetor.module_bill.R;

/**
 * Binds each bill detail entry to the item_bill_detail row: content text, completion time, and the
 * award formatted through the price_unit string. convert only forwards to bindDetail, which
 * subclasses can override to change the binding.
 */
public class ActivityBillAdapter extends BaseQuickAdapter<BillDetailBean.DataBean.DetailListBean,
        BaseViewHolder> {
    public ActivityBillAdapter() {
        super(R.layout.item_bill_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailBean.DataBean.DetailListBean item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, BillDetailBean.DataBean.DetailListBean detailBean) {
        helper.setText(R.id.tv_detail_content, detailBean.getContent());
        helper.setText(R.id.tv_complete_time, detailBean.getCompletedTime());
        // String.format fills the price_unit pattern with the award value, so the pattern's
        // placeholder must accept the award's type.
        helper.setText(R.id.tv_detail_award, String.format(mContext.getString(R.string.price_unit), detailBean.getAward()));
    }
}

/*
 * Binds each withdraw history entry to a list row, showing its type, completion time and price.
 */
package com.zentetor.test.module.wallet.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentetor.common_server.bean.WithdrawHistoryBean;
import com.zentetor.test.R;

public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithdrawHistoryBean.DataBean.HistoryListBean, BaseViewHolder> {
    public WithdrawHistoryAdapter() {
        super(R.layout.item_withdraw_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawHistoryBean.DataBean.HistoryListBean item) {
        holder.setText(R.id.tv_withdraw_type, item.getType());
        holder.setText(R.id.tv_withdraw_time,item.getCompletedTime());
        // The price goes into the withdraw_unit string resource as a format argument, so that
        // resource needs a placeholder matching the price's type.
        holder.setText(R.id.tv_withdraw_price,
                String.format(mContext.getString(R.string.withdraw_unit),item.getPrice()));
    }

}

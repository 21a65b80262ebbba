/*
 * Binds one task item to a row of whichever layout the adapter was built with. Icon, name and
 * description are always filled, and the layout id decides whether the last field is the status
 * tip or the price.
 */
package com.zentetor.test.module.task.jxw_list;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.JxwTaskListBean;
import com.zentetor.test.R;

/**
 * 聚享玩任务条目：可领取列表显示奖励（app_item_jxw_task_list），我的任务显示状态（app_item_jxw_ongoing）
 */
public class JxwTaskAdapter extends BaseQuickAdapter<JxwTaskListBean.DataBean.ListBean, BaseViewHolder> {

    public JxwTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, JxwTaskListBean.DataBean.ListBean item) {
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_app_icon), item.getIcon());
        holder.setText(R.id.tv_app_name, item.getName());
        holder.setText(R.id.tv_describe, item.getDescribe());
        // mLayoutResId is the id given to the constructor, so only the ongoing layout gets tv_tip;
        // any other id, including the claimable list layout, fills tv_price.
        if (mLayoutResId == R.layout.app_item_jxw_ongoing) {
            holder.setText(R.id.tv_tip, item.getTip());
        } else {
            holder.setText(R.id.tv_price, item.getPrice());
        }
    }
}

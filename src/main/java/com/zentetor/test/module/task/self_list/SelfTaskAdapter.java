/*
 * Binds a self-run try-out task to the item_normal_task_list row: icon, app name, award, time
 * limit, remaining count, and a row of tag chips built in code. Tag views are created on every
 * bind from the comma-separated tag string, after clearing the views a recycled row kept from its
 * previous item.
 */
package com.zentetor.test.module.task.self_list;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.DensityUtil;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.test.R;

/**
 * desc: 自营任务列表条目（item_normal_task_list）
 */
public class SelfTaskAdapter extends BaseQuickAdapter<TryTaskBean.DataBean.STaskListBean, BaseViewHolder> {

    public SelfTaskAdapter() {
        super(R.layout.item_normal_task_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TryTaskBean.DataBean.STaskListBean task) {
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_app_icon), task.getImgUrl());
        holder.setText(R.id.tv_app_name, task.getAppName());
        // The award is framed by the plus and currency strings from resources.
        holder.setText(R.id.tv_price, mContext.getString(R.string.plus_symbol) + task.getAward() + mContext.getString(R.string.yuan));
        // getScheduleTime is divided by 60 before it fills the time-limit string, e.g. 600 becomes
        // 10.
        holder.setText(R.id.tv_activity_time, String.format(mContext.getString(R.string.task_time_limit), task.getScheduleTime() / 60));
        // A count of zero or less shows the are_adding text instead of a number.
        if (task.getResidue() > 0) {
            holder.setText(R.id.tv_residue, String.format(mContext.getString(R.string.residue_num), task.getResidue()));
        } else {
            holder.setText(R.id.tv_residue, mContext.getString(R.string.are_adding));
        }
        LinearLayout layout = holder.getView(R.id.ll_tag);
        // Rows are recycled, so tags from the item bound here before must be removed before new
        // ones are added.
        layout.removeAllViews();
        if (!TextUtils.isEmpty(task.getTaskTag())) {
            // One dp in pixels; the margin and padding below are multiples of it, giving an 8 dp
            // left margin and 5 by 2 dp padding.
            int padding = DensityUtil.dp2px(mContext, 1.0f);
            // Each comma-separated part becomes one chip, so "a,b" gives two; an empty part
            // between commas, as in "a,,b", still gives an empty chip.
            for (String tag : task.getTaskTag().split(",")) {
                TextView tagView = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = 8 * padding;
                tagView.setLayoutParams(lp);
                // 10 in the default unit of setTextSize(float), which is sp.
                tagView.setTextSize(10);
                tagView.setText(tag);
                tagView.setPadding(5 * padding, 2 * padding, 5 * padding, 2 * padding);
                tagView.setBackgroundResource(R.drawable.shape_conner_border_gray_1);
                layout.addView(tagView);
            }
        }
    }
}

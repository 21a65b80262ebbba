/*
 * Binds each reward tier to an item_growth row: a 1-based position badge, the required task count,
 * the formatted reward amount and an exchange button. An is_can_exchange value of 1 selects the
 * itemYellow badge, white text and an enabled btnYellow button. Any other value gives the stroked
 * badge, gray_dark2 text and a disabled btnGray button. Button taps pass the tier id to the
 * OnExchangeClickListener set by the host screen.
 */
package com.zentetor.test.module.growth;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.DensityUtil;
import com.solvotec.lib_common.util.DrawableUtil;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.GrowthRewardBean;
import com.zentetor.test.R;

public class GrowthAdapter extends BaseQuickAdapter<GrowthRewardBean.DataBean.ListBean, BaseViewHolder> {

    private OnExchangeClickListener listener;

    public GrowthAdapter() {
        super(R.layout.item_growth);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GrowthRewardBean.DataBean.ListBean listBean) {
        bindItem(baseViewHolder, listBean);
    }

    protected void bindItem(BaseViewHolder viewHolder, final GrowthRewardBean.DataBean.ListBean item) {

        // Four drawables are built on every bind: 25dp-radius shapes for the badge and 3dp-radius
        // shapes for the button; itemWhite has a transparent fill and a grey_light2 stroke.
        GradientDrawable itemYellow = DrawableUtil.createRoundedDrawable(DensityUtil.dp2px(mContext,25), Color.parseColor("#FEBA27"));
        GradientDrawable itemWhite = DrawableUtil.createStrokedDrawable(DensityUtil.dp2px(mContext,25),
                mContext.getResources().getColor(android.R.color.transparent),
                mContext.getResources().getColor(R.color.grey_light2));
        GradientDrawable btnYellow = DrawableUtil.createRoundedDrawable(DensityUtil.dp2px(mContext,3), Color.parseColor("#FEBA27"));
        GradientDrawable btnGray = DrawableUtil.createRoundedDrawable(DensityUtil.dp2px(mContext,3), Color.parseColor("#BBBBBB"));

        // getAdapterPosition is 0-based, so the first row shows 1, and + "" makes it a String so
        // the text overload of setText is used; the task count is cast to int before it is
        // formatted into need_task_num.
        viewHolder.setText(R.id.tv_number, (viewHolder.getAdapterPosition() + 1) + "")
                .setText(R.id.tv_task_num, String.format(mContext.getString(R.string.need_task_num), (int) item.getTask_num()))
                .setText(R.id.tv_money, TextFormatter.formatPrice(item.getReward_amount()));

        TextView tvNumber = viewHolder.getView(R.id.tv_number);
        tvNumber.setBackground(item.getIs_can_exchange() == 1 ? itemYellow : itemWhite);
        tvNumber.setTextColor(item.getIs_can_exchange() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray_dark2));

        Button btnExchange = viewHolder.getView(R.id.btn_exchange);
        btnExchange.setBackground(item.getIs_can_exchange() == 1 ? btnYellow : btnGray);
        // A disabled button delivers no clicks, so only tiers with is_can_exchange equal to 1
        // reach the listener.
        btnExchange.setEnabled(item.getIs_can_exchange() == 1);
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are dropped.
                if (listener != null) {
                    listener.onExchangeClick(item.getId());
                }
            }
        });
    }

    public void setListener(OnExchangeClickListener listener) {
        this.listener = listener;
    }

    public interface OnExchangeClickListener {
        void onExchangeClick(int id);
    }
}

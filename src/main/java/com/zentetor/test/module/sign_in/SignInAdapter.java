/*
 * Binds the daily treasure-box cells of the sign-in grid and turns a tap on an unsigned, clickable
 * cell into a day number for the listener. A cell with status 1 shows an opened box and the amount
 * actually paid. Any other cell shows a closed box and the higher possible award. Cells before
 * index 6 use the small price views and later cells use the seventh-day view. The position of the
 * last accepted tap is kept so that updateRealityAward can mark that same cell as signed once the
 * server answers.
 */
package com.zentetor.test.module.sign_in;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.base.adapter.CommonViewHolder;
import com.example.fansonlib.base.adapter.ListAdapter;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.SignInDataBean;
import com.zentetor.test.R;

public class SignInAdapter extends ListAdapter<SignInDataBean.DataBean.SignInListBean> {

    private OnSignInClickListener listener;
    /**
     * Index of the last cell passed to the listener; updateRealityAward acts on this index.
     */
    private int selectedPosition;
    /**
     * When true, every tap is ignored; the popup sets this from whether today is already signed.
     */
    private boolean clickLocked = false;

    public SignInAdapter(Context context, OnSignInClickListener signInClickListener) {
        super(context);
        this.listener = signInClickListener;
    }

    @Override
    public int getItemLayout(int viewType) {
        // viewType 6 selects the seventh-day layout; every other type uses the normal cell.
        return viewType == 6 ? R.layout.item_sign_in_seventh :
                R.layout.item_sign_in_normal;
    }

    @Override
    public void bindItemViewHolder(CommonViewHolder holder, final int position) {
        TextView highAwardTV = holder.findView(R.id.tv_high_award);
        TextView realityPriceTV = holder.findView(R.id.tv_reality_price);

        holder.setText(R.id.tv_day, String.format(context.getString(R.string.how_many_days), getItem(position).getDay()));
        if (1 == getItem(position).getStatus()) {// 已签到
            ImageLoader2.getInstance().load(context, holder.<ImageView>findView(R.id.iv_treasure_box),
                    R.mipmap.ic_treasure_box_half_open);// 已打开
            holder.setText(R.id.tv_status, context.getString(R.string.has_sign_in));
            // 显示现金奖励
            if (position < 6) {
                highAwardTV.setVisibility(View.GONE);
                realityPriceTV.setVisibility(View.VISIBLE);
                realityPriceTV.setText(buildSpannable(String.format(context.getString(R.string.yuan1),
                        TextFormatter.formatPrice(getItem(position).getRealityAward()))));
            } else {
                TextView seventhDayRealityPriceTV = holder.findView(R.id.tv_high_award_seven);
                seventhDayRealityPriceTV.setText(buildSpannable(String.format(context.getString(R.string.yuan1),
                        TextFormatter.formatPrice(getItem(position).getRealityAward()))));
            }

        } else {// 未签到
            ImageLoader2.getInstance().load(context, holder.<ImageView>findView(R.id.iv_treasure_box),
                    R.mipmap.ic_treasure_box_close);// 未打开
            holder.setText(R.id.tv_status, context.getString(R.string.wait_sign_in));
            // 显示现金奖励(会变)
            if (position < 6) {
                if (position != 2) {
                    highAwardTV.setVisibility(View.GONE);
                    realityPriceTV.setVisibility(View.GONE);
                }
                highAwardTV.setText(buildSpannable(String.format(context.getString(R.string.yuan1),
                        TextFormatter.formatPrice(getItem(position).getHighAward()))));
            } else {
                TextView seventhDayHighAwardTV = holder.findView(R.id.tv_high_award_seven);
                // Unsigned last cell: the high_award2 text, then the amount in red, then the yuan
                // text.
                seventhDayHighAwardTV.setText(SpanUtils.builder(context.getString(R.string.high_award2))
                        .append(TextFormatter.formatPrice(getItem(position).getHighAward())).setForegroundColor(ContextCompat.getColor(context, R.color.red))
                        .append(context.getString(R.string.yuan)).build());
            }
        }
        // 添加遮罩
        holder.setVisible(R.id.v_mask, !getItem(position).isCanClick() && getItem(position).getStatus() == 0);
        // position is captured at bind time, so the click reads the item at that index when it is
        // tapped. Signed cells (status 1) do nothing, and unsigned cells that are not clickable
        // only show the in-order toast.
        holder.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLocked) {
                    return;
                }

                if (getItem(position).getStatus() == 0) {// 未签到的可以点击
                    if (!getItem(position).isCanClick()) {
                        ToastUtil.getInstance().show(context.getString(R.string.sign_in_in_order));
                        return;
                    }
                    selectedPosition = position;
                    if (listener != null) {
                        // The listener gets a 1-based day: a tap on index 0 reports day 1, and
                        // index 6 reports day 7.
                        listener.onSignInClick(selectedPosition + 1);
                    }
                }
            }
        });
    }

    public void setClickLocked(boolean clickLocked) {
        this.clickLocked = clickLocked;
    }

    private SpannableStringBuilder buildSpannable(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // The span end is exclusive and set to length - 1, so the last character keeps its default
        // colour; for a 6-character string, characters 0 to 4 turn red.
        builder.setSpan(colorSpan, 0, content.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 更新宝箱
     */
    public void updateRealityAward(int realityAward) {
        // Acts on selectedPosition, so it is meaningful only after a tap was accepted.
        // notifyItemChanged then rebinds that cell through the signed branch, which shows the
        // opened box and the new amount.
        getItem(selectedPosition).setRealityAward(realityAward);// 刷新实际发钱的数值
        getItem(selectedPosition).setStatus(1);// 将状态更新为已签到
        notifyItemChanged(selectedPosition);
    }

    public interface OnSignInClickListener {
        void onSignInClick(int day);
    }

    public void releaseListener(){
        // After this, accepted taps still update selectedPosition, but nothing is reported.
        listener = null;
    }
}

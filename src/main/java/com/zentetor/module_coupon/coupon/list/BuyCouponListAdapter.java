/*
 * Binds coupon list rows and reports taps to a listener. convert casts each raw item to a coupon
 * list entry and passes it to bindCouponView. That method fills in the cover image, title, prices,
 * sales count and a two-line claim button. It also attaches a click handler that passes the coupon
 * id on.
 */
package com.zentetor.module_coupon.coupon.list;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.StringRes;
import com.example.fansonlib.image.ImageLoader;
import com.example.fansonlib.utils.SpanUtils;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.CouponListBean;
import com.zentetor.module_coupon.R;

public class BuyCouponListAdapter extends BaseQuickAdapter {

    /**
     * May be null; the click handler checks it before calling, so a null listener just makes taps
     * do nothing.
     */
    private OnCouponClickListener listener;

    public interface OnCouponClickListener {
        void onCouponClick(String couponId);
    }

    public BuyCouponListAdapter(OnCouponClickListener listener) {
        super(R.layout.item_buy_coupon_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every item added must be a CouponListBean.DataBean.ListBean or
        // this cast throws ClassCastException.
        bindCouponView(helper, (CouponListBean.DataBean.ListBean) item);
    }

    /**
     * 显示或刷新优惠券信息
     */
    protected void bindCouponView(BaseViewHolder holder, final CouponListBean.DataBean.ListBean couponBean) {
        ImageLoader.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_picture),
                (Object) couponBean.getCover_img());
        holder.setText(R.id.tv_title, couponBean.getTitle());
        // The original price is appended to the price symbol as-is, while the claim button goes
        // through TextFormatter.formatPrice; the two prices are therefore formatted differently.
        holder.setText(R.id.tv_original_price, SpanUtils.builder(
                StringRes.getString(R.string.price_symbol2))
                .append(String.valueOf(couponBean.getOriginal_price())).bold().build());
        holder.setText(R.id.tv_sales_num, String.format(StringRes.getString(R.string.sales_volume),
                couponBean.getSales_volume()));
        // The current price is divided by 100 before it is inserted into the user_coupon_price
        // format string.
        holder.setText(R.id.tv_real_price, String.format(
                StringRes.getString(R.string.user_coupon_price),
                couponBean.getNow_price() / 100));

        // The button text has two lines: the price symbol and formatted discount price, then a
        // newline and the get_coupon label.
        holder.setText(R.id.btn_get, SpanUtils.builder(
                StringRes.getString(R.string.price_symbol2))
                .append(TextFormatter.formatPrice(couponBean.getDiscount_price()))
                .append("\n")
                .append(StringRes.getString(R.string.get_coupon)).build());

        // A new listener is set on each bind, replacing the old one, so a recycled row reports the
        // id of the coupon it currently shows; couponBean is final so the anonymous class can
        // capture it.
        holder.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(couponBean.getId());
                }
            }
        });
    }

}

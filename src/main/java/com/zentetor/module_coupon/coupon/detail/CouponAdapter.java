/*
 * Binds each recommended coupon row below the detail header. It loads the cover image and sets the
 * title, the original price and the sales volume through resource format strings, with the now
 * price shown as plain text. The get button label is built from a price symbol, the formatted
 * discount price, a line break and the get_coupon text.
 */
package com.zentetor.module_coupon.coupon.detail;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.ResUtils;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.CouponDetailBean;
import com.zentetor.module_coupon.R;

public class CouponAdapter extends BaseQuickAdapter<CouponDetailBean.DataBean.RecommendsBean, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.item_buy_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponDetailBean.DataBean.RecommendsBean item) {
        // convert only forwards to bindItem, which is protected, so a subclass can replace the row
        // binding without touching convert.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CouponDetailBean.DataBean.RecommendsBean item) {

        ImageLoader2.getInstance().load(mContext, (ImageView) helper.getView(R.id.iv_picture), (Object) item.getCover_img());
        helper.setText(R.id.tv_title, item.getTitle());

        String originalPrice = ResUtils.getString(R.string.price_symbol);
        // The price_symbol resource is used as a format pattern, and the raw original price is
        // passed to it without going through TextFormatter.
        helper.setText(R.id.tv_original_price, String.format(originalPrice, item.getOriginal_price()));

        String salesVolume = ResUtils.getString(R.string.sales_volume);
        helper.setText(R.id.tv_sales_num, String.format(salesVolume, item.getSales_volume()));

        helper.setText(R.id.tv_real_price, String.valueOf(item.getNow_price()));

        // The label spans two lines: the price_symbol2 text followed by the formatted discount
        // price on the first, and the get_coupon text on the second.
        SpannableStringBuilder builder = SpanUtils.builder(ResUtils.getString(R.string.price_symbol2))
                .append(TextFormatter.formatPrice(item.getDiscount_price()))
                .append("\n").append(ResUtils.getString(R.string.get_coupon))
                .build();
        helper.setText(R.id.btn_get, builder);
    }

}

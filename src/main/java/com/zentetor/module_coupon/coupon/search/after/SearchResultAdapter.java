/*
 * Binds coupon list items to item_buy_coupon_list rows, showing the cover, title, struck-through
 * original price, sales count, current price and a discount button. Tapping a row reports the item
 * id to the OnCouponClickListener passed to the constructor. convert delegates to the protected
 * bindItem, so a subclass can change the binding.
 */
package com.zentetor.module_coupon.coupon.search.after;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.ResourceUtil;
import com.example.fansonlib.image.ImageLoaderManager;
import com.example.fansonlib.utils.SpanUtils;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.CouponListBean;
import com.zentetor.module_coupon.R;

public class SearchResultAdapter extends BaseQuickAdapter<CouponListBean.DataBean.ListBean, BaseViewHolder> {

    private OnCouponClickListener listener;

    public SearchResultAdapter(OnCouponClickListener listener) {
        super(R.layout.item_buy_coupon_list);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponListBean.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final CouponListBean.DataBean.ListBean item) {
        ImageLoaderManager.getInstance().display(mContext, (ImageView) helper.getView(R.id.iv_picture), (Object) item.getCover_img());
        helper.setText(R.id.tv_title, item.getTitle());
        // The original price is shown as the raw value with the price symbol and a strikethrough,
        // without the division by 100 used for the other prices.
        helper.setText(R.id.tv_original_price,
                SpanUtils.builder(ResourceUtil.getString(R.string.price_symbol2))
                        .append(String.valueOf(item.getOriginal_price()))
                        .strikethrough()
                        .build());
        helper.setText(R.id.tv_sales_num,
                String.format(ResourceUtil.getString(R.string.sales_volume), item.getSales_volume()));
        // The current price is divided by 100 before formatting. If the getter returns an integer
        // type, the division truncates, so 1999 gives 19.
        helper.setText(R.id.tv_real_price,
                String.format(ResourceUtil.getString(R.string.user_coupon_price), item.getNow_price() / 100));
        // The button shows the price symbol and the discount divided by 100 on the first line, and
        // the get-coupon label on the second line.
        helper.setText(R.id.btn_get,
                SpanUtils.builder(ResourceUtil.getString(R.string.price_symbol2))
                        .append(TextFormatter.formatPrice(item.getDiscount_price() / 100))
                        .append("\n")
                        .append(ResourceUtil.getString(R.string.get_coupon)).build());

        helper.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed, and taps are then ignored.
                if (listener != null) {
                    listener.onCouponClick(item.getId());
                }
            }
        });
    }

    public interface OnCouponClickListener {
        void onCouponClick(String itemId);
    }
}

/*
 * Binds each expired coupon to an item_overdue_coupon row: cover image, title, description, a
 * labelled discounted price, and the validity time. Unlike the valid list's adapter, it sets no
 * click handlers.
 */
package com.zentetor.module_coupon.coupon.my_coupon.overdue;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.MyCouponListBean;
import com.zentetor.module_coupon.R;

public class OverdueCouponAdapter extends BaseQuickAdapter<MyCouponListBean.DataBean.ListBean, BaseViewHolder> {

    public OverdueCouponAdapter() {
        super(R.layout.item_overdue_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean.DataBean.ListBean item) {
        // convert only delegates, so a subclass can change the binding by overriding bindItem.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MyCouponListBean.DataBean.ListBean item) {
        ImageLoader2.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_picture), (Object) item.getCover_img());

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_describe, item.getDescribe());
        // The formatted discount price is shown after a fixed literal label.
        helper.setText(R.id.tv_real_price, "券后：" + TextFormatter.formatPrice(item.getDiscount_price()));
        // The valid_time resource is used as a format string, and the item's valid time fills its
        // placeholder.
        helper.setText(R.id.tv_valid_time, String.format(mContext.getString(R.string.valid_time), item.getValid_time()));
    }
}

/*
 * Binds each valid coupon to an item_valid_coupon row with the same fields as the overdue row,
 * plus two actions. The copy button puts the coupon's copy text on the clipboard and then tries to
 * open the Taobao app by package name. Tapping the card passes the coupon id to the
 * ItemClickListener given to the constructor.
 */
package com.zentetor.module_coupon.coupon.my_coupon.valid;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.solvotec.lib_common.util.AppLauncher;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.MyCouponListBean;
import com.zentetor.module_coupon.R;

public class ValidCouponAdapter extends BaseQuickAdapter<MyCouponListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * If this listener is null, card taps do nothing.
     */
    private ValidCouponAdapter.ItemClickListener listener;

    public ValidCouponAdapter(ValidCouponAdapter.ItemClickListener listener) {
        super(R.layout.item_valid_coupon);

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MyCouponListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_describe, item.getDescribe());
        helper.setText(R.id.tv_real_price, "券后：" + TextFormatter.formatPrice(item.getDiscount_price()));
        helper.setText(R.id.tv_valid_time, String.format(mContext.getString(R.string.valid_time), item.getValid_time()));

        ImageLoader2.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_picture), (Object) item.getCover_img());

        // Copies the coupon text, then opens the Taobao app
        helper.setOnClickListener(R.id.btn_copy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) mContext.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy text is looked up at click time from the holder's current layout
                // position, while the card click below uses the item captured when the row was
                // bound.
                ClipData data = ClipData.newPlainText("coupon", getData().get(helper.getLayoutPosition()).getCopy_content());
                // If no clipboard service is returned, nothing is copied and Taobao is not opened.
                if (cmb != null) {
                    cmb.setPrimaryClip(data);

                    openTaobao();
                }
            }
        });

        helper.setOnClickListener(R.id.cv_main, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The id comes from the item captured when this row was bound.
                    listener.onItemClick(item.getId());
                }
            }
        });
    }

    /**
     * The cast to Activity is inside the try, so a non-Activity context, like any failure to
     * launch the app, is only printed and never reaches the click handler.
     */
    private void openTaobao() {
        try {
            AppLauncher.launchApp((Activity) mContext, "com.taobao.taobao");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ValidCouponFragment implements this interface to open the detail screen for the tapped
     * coupon id.
     */
    public interface ItemClickListener {
        void onItemClick(String couponId);
    }
}

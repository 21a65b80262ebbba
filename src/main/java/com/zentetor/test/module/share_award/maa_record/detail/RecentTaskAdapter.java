/*
 * Lists a user's recent tasks. Each row is bound through data binding, then filled with its app
 * logo and a formatted income.
 */
package com.zentetor.test.module.share_award.maa_record.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.base.adapter.CommonViewHolder;
import com.example.fansonlib.base.adapter.ListAdapter;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.UserApprenticeIncomeBean;
import com.zentetor.test.IntConstants;
import com.zentetor.test.R;

public class RecentTaskAdapter extends ListAdapter<UserApprenticeIncomeBean.DataBean.RecentTaskListBean> {
    public RecentTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_apprentice_record_join;
    }

    @Override
    public void bindItemViewHolder(CommonViewHolder holder, int position) {
        // The item goes into the layout variable SECOND_VALUE, and executePendingBindings applies
        // it at once, so the bound views are set before the logo and income are filled below.
        holder.getBinding().setVariable(IntConstants.SECOND_VALUE,getItem(position));
        holder.getBinding().executePendingBindings();
        // The logo is loaded from the item's URL. The income text reads + followed by the
        // formatted earnings, enlarged 1.4 times, then the yuan suffix.
        ImageLoader2.getInstance().loadImage(context, (ImageView) holder.findView(R.id.iv_app_logo),(Object)getItem(position).getAppLogoUrl());
        ((TextView)holder.findView(R.id.tv_income)).setText(
                SpanUtils.builder("+").append(
                        TextFormatter.formatPrice(getItem(position).getEarnings())).setRelativeSize(1.4f).append(context.getString(R.string.yuan)).build());
    }
}

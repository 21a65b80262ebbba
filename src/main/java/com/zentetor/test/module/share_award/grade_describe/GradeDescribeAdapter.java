/*
 * Renders one row per grade: the grade label, the number of apprentices needed, the two apprentice
 * reward rates, the upgrade reward and a grade icon. convert hands each item to bindItem, which is
 * protected so a subclass can change how a row is filled without changing the adapter's setup.
 */
package com.zentetor.test.module.share_award.grade_describe;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.SpanUtils;
import com.zentetor.common_server.bean.GradeDescribeBean;
import com.zentetor.test.R;

public class GradeDescribeAdapter extends BaseQuickAdapter<GradeDescribeBean.DataBean.VipListBean, BaseViewHolder> {
    public GradeDescribeAdapter() {
        // Every row inflates item_grade_describe, which must contain each view id that bindItem
        // sets.
        super(R.layout.item_grade_describe);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeDescribeBean.DataBean.VipListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GradeDescribeBean.DataBean.VipListBean item){
        // The grade label is the vip_ string formatted with the grade number. Each other text is a
        // fixed label followed by the item's value, with colorPrimary set after each appended
        // part. Both reward rates end with the per-cent suffix. The upgrade reward is divided by
        // 100 before the yuan suffix is added, so a stored 500 shows as 5.
        helper.setText(R.id.tv_grade,String.format(mContext.getString(R.string.vip_),item.getVip()))
                .setText(R.id.tv_disciple_count, SpanUtils.builder(mContext.getString(R.string.disciple_count))
                        .append(String.valueOf(item.getNeed_apprentice()))
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .build()
                ).setText(R.id.tv_disciple_reward,SpanUtils.builder(mContext.getString(R.string.disciple_reward))
                        .append(String.valueOf(item.getApprentice_award()))
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .append(mContext.getString(R.string.per_cent))
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .build()
                ).setText(R.id.tv_disciple_disciple_reward,SpanUtils.builder(mContext.getString(R.string.disciple_disciple_reward))
                        .append(String.valueOf(item.getApprentice_s_award()))
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .append(mContext.getString(R.string.per_cent))
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .build()
                ).setText(R.id.tv_upgrade_reward,SpanUtils.builder(mContext.getString(R.string.upgrade_reward))
                        .append(String.valueOf(item.getExtra_award()/100))
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .append(mContext.getString(R.string.yuan))
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .build()
                );
        // Grades 1 to 7 each get their own icon; any other number, including 0 and values above 7,
        // keeps the grade 0 icon.
        int iconRes =R.mipmap.ic_award_vip0;
        switch (item.getVip()){
            case 1:
                iconRes =R.mipmap.ic_award_vip1;
                break;
            case 2:
                iconRes =R.mipmap.ic_award_vip2;
                break;
            case 3:
                iconRes =R.mipmap.ic_award_vip3;
                break;
            case 4:
                iconRes =R.mipmap.ic_award_vip4;
                break;
            case 5:
                iconRes =R.mipmap.ic_award_vip5;
                break;
            case 6:
                iconRes =R.mipmap.ic_award_vip6;
                break;
            case 7:
                iconRes =R.mipmap.ic_award_vip7;
                break;
        }
        ((ImageView)helper.getView(R.id.iv_grade)).setImageDrawable(mContext.getResources().getDrawable(iconRes));
    }
}

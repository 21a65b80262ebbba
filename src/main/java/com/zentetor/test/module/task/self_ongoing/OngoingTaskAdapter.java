/*
 * Binds each ongoing task to a list row: icon, name, a status badge or countdown, reward,
 * remaining count and comma-separated tags. Row taps and the abandon button are passed to an
 * OnItemActionListener with action code 919 and the row's position. removeItem and markAsReviewing
 * change the backing data after a give-up or a status event, then redraw.
 */
package com.zentetor.test.module.task.self_ongoing;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.SpanUtils;
import com.solvotec.lib_common.callback.OnItemActionListener;
import com.solvotec.lib_common.util.DateUtil;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.common_ui.widget.countdown.CountdownView;
import com.zentetor.test.R;

/**
 * desc: 进行中的任务列表
 */
public class OngoingTaskAdapter extends BaseQuickAdapter {

    private static final String TAG = OngoingTaskAdapter.class.getSimpleName();
    private OnItemActionListener actionListener;

    /**
     * Items arrive untyped from BaseQuickAdapter and are cast to STaskListBean here.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTask(helper, (TryTaskBean.DataBean.STaskListBean) item);
    }

    public OngoingTaskAdapter() {
        super(R.layout.item_ongoing_task_list);
    }

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 设置数据源
     *
     * @param task
     */

    protected void bindTask(BaseViewHolder holder, TryTaskBean.DataBean.STaskListBean task) {
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_app_icon), (Object) task.getImgUrl());
        // Hidden first because rows are recycled; only the invalid and reject cases below show it
        // again.
        holder.getView(R.id.sb_status).setVisibility(View.GONE);
        holder.setText(R.id.tv_app_name, task.getAppName());
        CountdownView countdownView = holder.getView(R.id.cv_time);
        //判断是否过期
        long timeDiff = task.getScheduleTime() - DateUtil.diffSeconds(DateUtil.now(), task.getStartTime());
        // Processing tasks show an in-progress label instead of a countdown. Invalid shows the
        // orange reviewing badge and reject the red rejected badge; any other slave state leaves
        // the badge hidden.
        if ("processing".equals(task.getTask_state())) {
            countdownView.setVisibility(View.GONE);
            holder.setText(R.id.tv_residue_time, mContext.getString(R.string.ing));
            switch (task.getSlave_state()) {
                case "invalid":
                    holder.getView(R.id.sb_status).setVisibility(View.VISIBLE);
                    ((ShapeButton) holder.getView(R.id.sb_status)).setText(mContext.getResources().getString(R.string.task_reviewing));
                    ((ShapeButton) holder.getView(R.id.sb_status)).setTextColor(mContext.getResources().getColor(R.color.orange));
                    ((ShapeButton) holder.getView(R.id.sb_status)).setStrokeColor(mContext.getResources().getColor(R.color.orange));
                    break;
                case "reject":
                    holder.getView(R.id.sb_status).setVisibility(View.VISIBLE);
                    ((ShapeButton) holder.getView(R.id.sb_status)).setText(mContext.getResources().getString(R.string.task_reject));
                    ((ShapeButton) holder.getView(R.id.sb_status)).setTextColor(mContext.getResources().getColor(R.color.red));
                    ((ShapeButton) holder.getView(R.id.sb_status)).setStrokeColor(mContext.getResources().getColor(R.color.red));
                    break;
            }
        }else {
            // A positive remainder starts the countdown; zero or less hides it and shows the
            // expired text.
            if(timeDiff > 0L){
                countdownView.setVisibility(View.VISIBLE);
                countdownView.start(timeDiff * 1000);
            }else {
                countdownView.setVisibility(View.GONE);
                holder.setText(R.id.tv_residue_time, mContext.getString(R.string.residue_time) + mContext.getString(R.string.expired));
            }
        }
        TextView tv_price = holder.getView(R.id.tv_price);
        // Rendered as a plus sign, then the amount at 1.5 times size, then the currency unit at
        // normal size.
        tv_price.setText(SpanUtils.builder(mContext.getString(R.string.plus_symbol))
                .append(String.valueOf(task.getAward())).setRelativeSize(1.5f)
                .append(mContext.getString(R.string.yuan)).setRelativeSize(1f).build()
        );
        TextView tv_residue = holder.getView(R.id.tv_residue);
        // A positive residue fills the count into residue_num; zero or negative shows the
        // are_adding text.
        if (task.getResidue() > 0) {
            tv_residue.setText(String.format(mContext.getString(R.string.residue_num), task.getResidue()));
        } else {
            tv_residue.setText(R.string.are_adding);
        }
        // Sends (919, position, task id, package name), the order onItemClick reads. The position
        // is read at click time, so it matches the row's current place.
        holder.setOnClickListener(R.id.cl_task_adapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null)
                    actionListener.onItemClick(919, holder.getLayoutPosition(), task.getTaskId(), task.getPackageName());
            }
        });

        // Sends (919, task, position), the order onItemChildClick reads.
        holder.setOnClickListener(R.id.sb_abandon_task, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null)
                    actionListener.onItemChildClick(919, task, holder.getLayoutPosition());
            }
        });

        LinearLayout layout = holder.getView(R.id.ll_tag);
        // Cleared first because a recycled row would otherwise keep the tags of the task it showed
        // before.
        layout.removeAllViews();
        String taskTag = task.getTaskTag();
        if (!TextUtils.isEmpty(taskTag)) {
            // split keeps empty middle parts but drops trailing ones, so "a,,b" gives three views
            // with a blank middle one, and "a," gives one.
            String[] tag_array = taskTag.split(",");
            for (String tag : tag_array) {
                TextView tagView = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // One dp in pixels, so the left margin is 8 dp and the padding is 5 dp across and
                // 2 dp down.
                int padding = DensityUtil.dp2px(mContext, 1.0f);
                lp.leftMargin = 8 * padding;
                tagView.setLayoutParams(lp);
                tagView.setTextSize(10);
                tagView.setText(tag);
                tagView.setPadding(5 * padding, 2 * padding, 5 * padding, 2 * padding);
                tagView.setBackgroundResource(R.drawable.shape_conner_border_gray_1);
                layout.addView(tagView);
            }
        }

    }

    /**
     * 移除某条item刷新
     * @param position
     */
    public void removeItem(int position) {
        // Removes by index and redraws the whole list; a position outside getData makes remove
        // throw.
        getData().remove(position);
        notifyDataSetChanged();
    }

    /**
     * Sets processing with slave state invalid, which bindTask shows as the orange reviewing
     * badge, then redraws only that row.
     */
    public  void markAsReviewing(int position) {
        ((TryTaskBean.DataBean.STaskListBean)getData().get(position)).setTask_state("processing");
        ((TryTaskBean.DataBean.STaskListBean)getData().get(position)).setSlave_state("invalid");
        notifyItemChanged(position);
    }
}

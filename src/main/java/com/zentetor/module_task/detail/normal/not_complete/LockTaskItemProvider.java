/*
 * Item delegate for a multi-type list that handles only sub-tasks whose state is "lock".
 * isForViewType picks those rows, getLayoutId supplies item_sub_lock_task, and convert fills name,
 * description, progress, unlock time, award and button label. All strings come from the context
 * given to the constructor.
 */
package com.zentetor.module_task.detail.normal.not_complete;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.example.fansonlib.base.adapter.CommonViewHolder;
import com.example.fansonlib.base.adapter.ItemViewDelegate;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.R;

/**
 * <pre>
 *     desc   : 锁定的任务
 * </pre>
 */

public class LockTaskItemProvider implements ItemViewDelegate<SubTaskListBean.DataBean.SlaveListBean> {

    /**
     * Used only to resolve string resources in convert.
     */
    private Context context;

    public LockTaskItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_lock_task;

    }

    @Override
    public boolean isForViewType(SubTaskListBean.DataBean.SlaveListBean item, int position) {
        // The constant is the receiver, so a null state gives false instead of throwing.
        return "lock".equals(item.getState());
    }

    /**
     * When openDate is null or empty the row shows the wait_open text; otherwise the date fills
     * the open template.
     */
    @Override
    public void convert(CommonViewHolder holder, SubTaskListBean.DataBean.SlaveListBean item, int position)
    {
        //任务名称
        holder.setText(R.id.tv_task_name, item.getTitle());
        //任务内容
        holder.setText(R.id.tv_task_content, item.getTask_desc());
        //任务进度
        holder.setText(R.id.tv_task_progress, String.format(context.getString(R.string.task_progress), item.getTask_process()));
        //解锁时间
        if (TextUtils.isEmpty(item.getOpenDate()))
            holder.setText(R.id.tv_open_time, context.getString(R.string.wait_open));
        else
            holder.setText(R.id.tv_open_time, String.format(context.getString(R.string.open), item.getOpenDate()));
        //赏金
        TextView txtPrice = (TextView) holder.findView(R.id.tv_award);
        txtPrice.setText(String.format(context.getString(R.string.award), TextFormatter.formatPrice(item.getPrice())));
        //按钮文字
        Button button = (Button) holder.findView(R.id.btn_go_complete);
        // The label is always go_complete for locked rows, whatever the item holds.
        button.setText(context.getString(R.string.go_complete));

    }
}

/*
 * Binds each completed sub-task to one list row: BaseQuickAdapter calls convert for every row it
 * shows, and convert hands the work to fillItem. fillItem sets the title, description, formatted
 * progress and formatted award. HasCompletedFragment supplies the rows through addData and
 * setNewData.
 */
package com.zentetor.module_task.detail.normal.has_completed;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.R;

/**
 * <pre>
 *     desc   : 已完成的任务
 * </pre>
 */

public class HasCompletedAdapter extends BaseQuickAdapter<SubTaskListBean.DataBean.SlaveListBean, BaseViewHolder> {


    /**
     * Only the layout resource reaches the base class, which inflates it for every row; string
     * lookups in fillItem use the inherited mContext, not this parameter.
     */
    public HasCompletedAdapter(Context context) {
        super(R.layout.item_sub_task_has_completed);

    }

    @Override
    protected void convert(BaseViewHolder helper, SubTaskListBean.DataBean.SlaveListBean item) {
        fillItem(helper, item);
    }

    /**
     * Protected, so a subclass can change how a row is filled without overriding convert.
     */
    protected void fillItem(BaseViewHolder helper, SubTaskListBean.DataBean.SlaveListBean item){

        //任务名称
        helper.setText(R.id.tv_task_name, item.getTitle());
        //任务内容
        helper.setText(R.id.tv_task_content, item.getTask_desc());
        //任务进度
        helper.setText(R.id.tv_task_progress, String.format(mContext.getString(R.string.task_progress), item.getTask_process()));
        //赏金
        TextView txtPrice = helper.getView(R.id.tv_award);
        // The price goes through TextFormatter.formatPrice first, and the result fills the single
        // placeholder of the award template.
        txtPrice.setText(String.format(mContext.getString(R.string.award), TextFormatter.formatPrice(item.getPrice())));

    }


}

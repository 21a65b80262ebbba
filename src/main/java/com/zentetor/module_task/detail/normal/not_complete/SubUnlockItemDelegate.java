/*
 * Binds rows whose state is "initial", "invalid" or "reject". Each row gets its title,
 * description, formatted progress, a reward line with the price part in red, and a progress button
 * labelled by state. The single completeButton field is overwritten on every bind and every click,
 * so setButtonState, setButtonText and setProgress act on whichever button was bound or clicked
 * last. Clicks go with the bean, its row and its active time to the CompleteClickListener, which
 * NotCompleteTaskAdapter sets to itself.
 */
package com.zentetor.module_task.detail.normal.not_complete;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.base.adapter.CommonViewHolder;
import com.example.fansonlib.base.adapter.ItemViewDelegate;
import com.example.fansonlib.utils.DensityUtil;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.R;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

public class SubUnlockItemDelegate implements ItemViewDelegate<SubTaskListBean.DataBean.SlaveListBean> {

    private Context context;
    private AnimDownloadProgressButton completeButton;
    private CompleteClickListener listener;

    public void setCompleteListener(CompleteClickListener listener) {
        this.listener = listener;
    }

    public SubUnlockItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_unlock_task;
    }

    @Override
    public boolean isForViewType(SubTaskListBean.DataBean.SlaveListBean bean, int position) {
        // These three states decide which rows this delegate draws; rows in any other state are
        // left to the adapter's other delegates.
        return "initial".equals(bean.getState()) ||
                "invalid".equals(bean.getState()) ||
                "reject".equals(bean.getState());
    }

    @Override
    public void convert(CommonViewHolder holder, final SubTaskListBean.DataBean.SlaveListBean bean, final int position) {
        holder.setText(R.id.tv_task_name, bean.getTitle());
        holder.setText(R.id.tv_task_content, bean.getTask_desc());
        holder.setText(R.id.tv_task_progress, String.format(context.getString(R.string.task_progress), bean.getTask_process()));

        TextView awardView = (TextView) holder.findView(R.id.tv_award);
        String awardText = String.format(context.getString(R.string.award), TextFormatter.formatPrice(bean.getPrice()));
        awardView.setText(buildAwardText(awardText));

        // 完成按钮
        completeButton = (AnimDownloadProgressButton) holder.findView(R.id.btn_go_complete);
        completeButton.setTextSize(DensityUtil.spToPx(context, 14.0F));

        // Any other state leaves the button's current text untouched.
        switch (bean.getState()) {
            case "invalid":
                completeButton.setCurrentText(context.getString(R.string.getting));
                break;
            case "reject":
                completeButton.setCurrentText(context.getString(R.string.has_rejected));
                break;
            case "initial":
                completeButton.setCurrentText(context.getString(R.string.go_complete));
                break;
            default:
                break;
        }

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pointing completeButton at the clicked view first makes the adapter's later
                // state, text and progress updates land on this row's button rather than on the
                // last bound one.
                completeButton = (AnimDownloadProgressButton) v;
                // With no listener the click only retargets completeButton.
                if (listener == null)
                    return;

                listener.onCompleteClick(bean, position, bean.getActive_time());
            }
        });
    }

    public void setButtonState(int state) {
        completeButton.setState(state);
    }

    public int getButtonState() {
        return completeButton.getState();
    }

    public void setButtonText(String text) {
        completeButton.setCurrentText(text);
    }

    public void setProgress(Float progress, String text) {
        // The same progress value goes to the bar and to its text so the two stay in step.
        completeButton.setProgress(progress);
        completeButton.setProgressText(text, progress);
    }

    private SpannableStringBuilder buildAwardText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int color = Color.RED;
        // The span runs from the "￥" sign to the end, so for "Reward ￥1.50" it covers indices 7 to
        // 12 and only the price turns red; EXCLUSIVE_INCLUSIVE also colors text appended at the
        // end.
        builder.setSpan(new ForegroundColorSpan(color), text.indexOf("￥"), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    public interface CompleteClickListener {
        void onCompleteClick(SubTaskListBean.DataBean.SlaveListBean bean, int position, int currentActiveTime);
    }
}

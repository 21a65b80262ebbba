/*
 * Binds each user-defined input field to a list row that shows the field's name followed by a
 * colon, its hint and its current value. Every edit is reported to the listener under that field's
 * key. Each bind swaps the EditText's text watcher, so a recycled row reports only for the item it
 * now shows.
 */
package com.zentetor.module_task.sreenshot;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.R;

/**
 * Describe: 用户自定义输入字段的adapter
 */
public class ScreenshotUserInfoAdapter extends BaseQuickAdapter<SubTaskListBean.SlaveTaskUserInfoBean, BaseViewHolder> {

    /**
     * Shared across all rows and overwritten on every convert call, so these hold only the most
     * recently bound row's views.
     */
    private TextView nameView;
    private EditText contentView;
    private InfoChangeListener listener;

    public ScreenshotUserInfoAdapter(InfoChangeListener listener) {
        super(R.layout.task_item_screenshot_userinfo);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubTaskListBean.SlaveTaskUserInfoBean info) {
        nameView = helper.getView(R.id.tv_name);
        nameView.setText(info.getmName() + ":");

        contentView = helper.getView(R.id.et_content);
        contentView.setHint(info.getmTip());
        // A recycled EditText still carries the watcher from its previous item; without removing
        // it, edits would also be reported under the old item's key.
        TextWatcher oldWatcher = (TextWatcher) contentView.getTag(R.id.et_content);
        if (oldWatcher != null) {
            contentView.removeTextChangedListener(oldWatcher);
        }
        // Text is set before the new watcher is attached, so filling in the stored value does not
        // fire onInfoChanged.
        contentView.setText(info.getmValue());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    // Sends the whole current text on every change, not just the inserted
                    // characters.
                    listener.onInfoChanged(info.getmKey(), charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        contentView.addTextChangedListener(watcher);
        // The tag is keyed by the EditText's own id so the next bind of this view can find and
        // remove this watcher.
        contentView.setTag(R.id.et_content, watcher);
    }

    public interface InfoChangeListener {
        void onInfoChanged(String key, String value);
    }

}

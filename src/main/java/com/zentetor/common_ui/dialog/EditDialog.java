/*
 * Shows a bottom comment box and hands the trimmed text to the EditDialogListener when the send
 * view is tapped. The listener field is read at tap time, so setListener takes effect even after
 * the dialog is shown. The typed text is not cleared on send.
 */
package com.zentetor.common_ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.zentetor.common_ui.R;

/**
 * 底部评论输入框。发送时把输入内容交给EditDialogListener，关闭由调用方在评论成功后处理
 */
public class EditDialog extends BaseDialogFragment {

    private EditDialogListener listener;

    public EditDialog() {
        // Dims the background to 0.3, removes the margin, anchors the dialog to the bottom and
        // lets a touch outside cancel it; the calls chain because each setter returns the dialog.
        setDimAmount(0.3F).setMargin(0).setShowBottom(true).setOutCancel(true);
    }

    public void setListener(EditDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_comment;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        final EditText editText = (EditText) holder.getView(R.id.et_comment);
        holder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces or newlines count as empty, so such input
                // shows the toast instead of reaching the listener.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.getInstance().showToast(getString(R.string.comment_empty));
                } else if (listener != null) {
                    listener.onCommentSubmit(content);
                }
            }
        });
    }

    public interface EditDialogListener {
        void onCommentSubmit(String content);
    }
}

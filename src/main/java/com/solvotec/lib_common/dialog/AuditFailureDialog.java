/*
 * Shows a title and a message in a fixed layout, and both the confirm and the cancel button only
 * close the dialog. The text is passed through newInstance into fields and bound to the views when
 * the base class calls convertView.
 */
package com.solvotec.lib_common.dialog;

import android.view.View;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.solvotec.lib_common.R;

/**
 * 审核失败提示
 */

public class AuditFailureDialog extends BaseDialogFragment {

    private String title;
    private String content;

    /**
     * Sets the fields directly on the new instance rather than through an arguments bundle, so
     * they must be set before the dialog is shown.
     */
    public static AuditFailureDialog newInstance(String title, String content) {
        AuditFailureDialog dialog = new AuditFailureDialog();
        dialog.title = title;
        dialog.content = content;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_audit_failure;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_content, content);
        holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

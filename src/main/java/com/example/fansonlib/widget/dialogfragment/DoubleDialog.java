/*
 * Shows a two-button message dialog. newInstance stores the message in the arguments bundle, and
 * convertView reads it back when BaseDialogFragment inflates dialog_double. Each button first
 * calls its listener, if one is set, and then dismisses the dialog.
 */
package com.example.fansonlib.widget.dialogfragment;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.R;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;

/**
 * 双按钮对话框：显示一条消息，确定回调confirmListener，取消回调cancelListener，点击后都关闭
 */
public class DoubleDialog extends BaseDialogFragment {

    /**
     * Sets a margin of 40 dp on each side and leaves width at 0, so BaseDialogFragment.onStart
     * sizes the window to the screen width less 80 dp.
     */
    public DoubleDialog() {
        setMargin(40);
    }

    public static DoubleDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        DoubleDialog dialog = new DoubleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_double;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialogFragment dialog) {
        // The arguments bundle is only set by newInstance, so create this dialog through
        // newInstance and not through the bare constructor.
        holder.setText(R.id.tv_message, getArguments().getString("message"));
        holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // The listener runs before dismiss, so it can still reach the dialog while it is
                // on screen.
                dialog.dismiss();
            }
        });
        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dialog.dismiss();
            }
        });
    }
}

/*
 * Dialog fragment that keeps its message in the arguments bundle and binds it, together with the
 * confirm button, in convertView.
 */
package com.example.fansonlib.widget.dialogfragment;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.R;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;

/**
 * 单按钮确认对话框：显示一条消息，点击确定后回调confirmListener并关闭
 */
public class ConfirmDialog extends BaseDialogFragment {

    public ConfirmDialog() {
        // Every instance gets margin 40, including ones the system recreates through this
        // constructor.
        setMargin(40);
    }

    /**
     * Use this factory instead of the constructor: setArguments keeps the message when the
     * fragment is recreated, which a constructor parameter would not.
     */
    public static ConfirmDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialogFragment dialog) {
        holder.setText(R.id.tv_message, getArguments().getString("message"));
        holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmListener is optional; the dialog is dismissed whether or not one is set.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dialog.dismiss();
            }
        });
    }
}

/*
 * Prompts the user with confirm and cancel buttons. Confirm invokes the confirmListener inherited
 * from BaseDialogFragment, if one is set, before dismissing; cancel only dismisses. newInstance
 * simply constructs it.
 */
package com.zentetor.test.view;

import android.view.View;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.zentetor.test.R;

public class TipFillInfoDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip_fill_info;
    }

    public static TipFillInfoDialog newInstance() {
        return new TipFillInfoDialog();
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is null the callback is skipped, but the
                // dialog still closes.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

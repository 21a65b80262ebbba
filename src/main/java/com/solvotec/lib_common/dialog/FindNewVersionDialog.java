/*
 * Announces a new version with a description, an update button and a close icon. newInstance
 * stores the force flag and the description in the fragment arguments, and convertView reads them
 * back when the view is bound. The update button only notifies the UpdateListener and never closes
 * the dialog. When force is true the close icon shows a toast instead of dismissing, so the dialog
 * cannot be closed from within.
 */
package com.solvotec.lib_common.dialog;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.solvotec.lib_common.R;

public class FindNewVersionDialog extends BaseDialogFragment {

    private UpdateListener updateListener;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface UpdateListener {
        void onUpdateClick();
    }

    public FindNewVersionDialog() {
        setMargin(30);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_dialog_find_new_version;
    }

    public static FindNewVersionDialog newInstance(boolean isForceUpdate, String describe) {
        Bundle bundle = new Bundle();
        FindNewVersionDialog dialog = new FindNewVersionDialog();
        bundle.putBoolean("force", isForceUpdate);
        bundle.putString("describe", describe);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {

        // Arguments are null when the dialog was built with the plain constructor instead of
        // newInstance. The description view then keeps whatever the layout shows.
        if (getArguments() != null) {
            holder.setText(R.id.tv_version_describe, getArguments().getString("describe"));
        }

        holder.setOnClickListener(R.id.btn_update, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateListener != null) {
                    updateListener.onUpdateClick();
                }
            }
        });

        //强制更新
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getArguments() != null && getArguments().getBoolean("force")) {
                    ToastUtil.getInstance().showToast(getString(R.string.the_version_force_update));
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared together with the view so the dialog stops holding its caller. A
        // recreated view needs the listener set again.
        updateListener = null;
    }

}

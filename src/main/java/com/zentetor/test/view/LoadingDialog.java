/*
 * Shows a small, cancellable dialog with an animated AVLoadingIndicatorView while work runs. The
 * constructor fixes a 120 by 120 size and allows cancelling from outside. convertView starts the
 * indicator and onDismiss hides it and drops the reference. The back key dismisses it.
 */
package com.zentetor.test.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.zentetor.test.R;

public class LoadingDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    private AVLoadingIndicatorView loadingView;

    public LoadingDialog() {
        setWidth(120);
        setHeight(120);
        setOutCancel(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        loadingView = (AVLoadingIndicatorView) holder.getView(R.id.loadingView);
        loadingView.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The guard covers a dismiss that comes before convertView has bound the view, or a second
        // dismiss.
        if (loadingView != null) {
            loadingView.hide();
            loadingView = null;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is handled; returning true consumes it so it is not processed again,
        // and other keys return false to pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}

/*
 * DoubleDialog calls this from its cancel button, just before dismissing.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * 对话框取消按钮的回调
 */
public interface CancelDialogListener {

    void onCancel();
}

/*
 * DoubleDialog calls this from its confirm button, just before dismissing.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * 对话框确认按钮的回调
 */
public interface OnConfirmListener {

    void onConfirm();
}

/*
 * BaseDialogFragment stores this callback; only subclasses invoke it.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * 对话框上其他操作按钮的回调
 */
public interface OnActionListener {

    void onAction();
}

package com.example.fansonlib.widget.dialogfragment.base;

/**
 * OnConfirmListener的另一个名字
 */
public interface ConfirmDialogListener extends OnConfirmListener {
}

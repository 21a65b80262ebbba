/*
 * Prompt dialog for type-3 tasks with a close button, a submit button that runs the action
 * listener and a start button that runs the confirm listener. Every button dismisses the dialog.
 * One shared instance is returned from getInstance, and each button clears it, so the next call
 * builds a new dialog for new listeners.
 */
package com.zentetor.module_task.detail.normal.not_complete;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.zentetor.module_task.R;

/**
 * <pre>
 *     desc   : 专享项目任务提示弹窗
 * </pre>
 */

public class SpecialTaskDialog extends BaseDialogFragment {

    /**
     * Cleared only by the button clicks below; a dialog closed by an outside tap stays stored and
     * is handed out again.
     */
    private static SpecialTaskDialog instance = null;

    public SpecialTaskDialog(){
        // Sets the scale animation and lets a tap outside the dialog close it.
        setAnimStyle(R.style.DialogScaleAnim);
        setOutCancel(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_special_task;
    }

    /**
     * Reuses the stored dialog while one exists.
     */
    public static SpecialTaskDialog getInstance(){
        if(instance == null){
            instance = new SpecialTaskDialog();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void convertView(ViewHolder holder, final BaseDialogFragment dialog) {

        //关闭按钮
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                instance = null;
            }
        });

        //提交
        holder.setOnClickListener(R.id.btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are optional; with none set, the button only dismisses the dialog.
                if(actionListener != null){
                    actionListener.onAction();
                }
                dialog.dismiss();
                instance = null;
            }
        });

        //开始任务
        holder.setOnClickListener(R.id.btn_start, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(confirmListener != null){
                    confirmListener.onConfirm();
                }

                dialog.dismiss();
                instance = null;
            }
        });

    }
}

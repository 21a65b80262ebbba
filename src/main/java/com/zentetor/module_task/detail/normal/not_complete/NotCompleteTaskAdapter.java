/*
 * Lists the sub-tasks that are not yet completed. Each row is drawn by either an unlock delegate
 * or a lock provider, and clicks on the unlock delegate's button become screenshot or activation
 * requests for the host. For a screenshot task it remembers the clicked bean and row, then
 * registers a shared callback with TaskDetailListeners, so a later notification marks that bean
 * "invalid" and redraws its row. The button methods only forward to the unlock delegate, which
 * acts on the button it bound or had clicked last.
 */
package com.zentetor.module_task.detail.normal.not_complete;

import android.content.Context;

import com.example.fansonlib.base.adapter.DelegateAdapter;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.detail.normal.TaskDetailListener;
import com.zentetor.module_task.detail.normal.TaskDetailListeners;

public class NotCompleteTaskAdapter extends DelegateAdapter<SubTaskListBean.DataBean.SlaveListBean> implements SubUnlockItemDelegate.CompleteClickListener{

    /**
     * Row of the last screenshot or active click; notifyCurrentItem and the state callback both
     * read it.
     */
    private int position;
    private SubTaskListBean.DataBean.SlaveListBean selectedBean;
    /**
     * Created on the first screenshot click and reused until clearStateCallback drops it.
     */
    private StateResetCallback stateCallback;

    private SubUnlockItemDelegate unlockDelegate;
    private LockTaskItemProvider lockDelegate;
    private TaskActionListener listener;

    public interface TaskActionListener {
        void onScreenshotRequested(SubTaskListBean.DataBean.SlaveListBean bean);

        void onActiveTask(SubTaskListBean.DataBean.SlaveListBean bean,int currentActiveTime);
    }

    public void setListener(TaskActionListener listener) {
        this.listener = listener;
    }

    public NotCompleteTaskAdapter(Context context) {
        super(context);
        unlockDelegate = new SubUnlockItemDelegate(context);
        unlockDelegate.setCompleteListener(this);
        addDelegate(unlockDelegate);

        lockDelegate = new LockTaskItemProvider(context);
        addDelegate(lockDelegate);
    }

    /**
     * Dispatches on the bean's type; any other type is ignored and leaves the stored position as
     * it was.
     */
    @Override
    public void onCompleteClick(SubTaskListBean.DataBean.SlaveListBean bean, int position, int currentActiveTime) {
        switch (bean.getType()) {
            case "screenshot":
                listener.onScreenshotRequested(bean);

                selectedBean = bean;
                this.position = position;

                if (stateCallback == null) {
                    stateCallback = new StateResetCallback();
                }

                TaskDetailListeners.register(stateCallback);
                break;
            case "active":
                this.position = position;
                listener.onActiveTask(bean,currentActiveTime);
                break;
            default:
                break;
        }
    }

    public void notifyCurrentItem() {
        // Removes only while position still indexes a row: with 3 items, position 2 is removed but
        // position 3 is skipped.
        if (items.size() - 1 >= position) {
            removeItem(position);
        }
    }

    public void clearStateCallback() {
        // Nulling after unregistering makes the next screenshot click build a fresh callback.
        TaskDetailListeners.unregister(stateCallback);
        stateCallback = null;
    }

    private class StateResetCallback implements TaskDetailListener {

        @Override
        public void onTaskChanged(String data) {
            // The notified data is ignored and the state always becomes "invalid", a state
            // SubUnlockItemDelegate still draws, with its "getting" label.
            selectedBean.setState("invalid");
            NotCompleteTaskAdapter.this.notifyItemChanged(position);
        }
    }

    public void setButtonState(int state) {
        unlockDelegate.setButtonState(state);
    }

    public int getButtonState() {
        return unlockDelegate.getButtonState();
    }

    public void setButtonText(String text) {
        unlockDelegate.setButtonText(text);
    }

    public void setProgress(Float progress, String text) {
        unlockDelegate.setProgress(progress, text);
    }
}

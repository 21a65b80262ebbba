/*
 * Receives a task-change notification carrying the message passed to notifyListeners.
 */
package com.zentetor.module_task.detail.normal;

/**
 * 任务监听接口
 */

public interface TaskDetailListener {
    void onTaskChanged(String message);
}

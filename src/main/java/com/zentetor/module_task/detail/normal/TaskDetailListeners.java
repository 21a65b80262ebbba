/*
 * Static single-slot listener registry. register replaces any earlier listener, so at most one is
 * held, and notifyListeners forwards the message to it.
 */
package com.zentetor.module_task.detail.normal;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务监听管理工具
 */

public class TaskDetailListeners {
    private static List<TaskDetailListener> listeners = new ArrayList<>();

    public static void register(TaskDetailListener listener) {
        // A null listener is rejected up front so notifyListeners never calls into null.
        if (listener == null) throw new NullPointerException();
        if (listeners.size() > 0) listeners.clear();
        listeners.add(listener);
    }

    public static void unregister(TaskDetailListener listener) {
        // Unregistering a listener that is not the current one does nothing.
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public static void notifyListeners(String message) {
        for (TaskDetailListener listener : listeners) {
            listener.onTaskChanged(message);
        }
    }
}

/*
 * Callers must cast each argument, since all of them arrive as Object.
 */
package com.solvotec.lib_common.callback;

/**
 * Item and item-child clicks of a list; the adapter decides what the args hold and in which order.
 */
public interface OnItemActionListener {
    void onItemClick(Object... args);

    void onItemChildClick(Object... args);
}

/*
 * Takes no arguments, so the caller captures any state it needs.
 */
package com.solvotec.lib_common.callback;

/**
 * Called once a permission asked for by MyBaseMvpActivity.requestPermission is granted.
 */
public interface ActionCallback {
    void onAction();
}

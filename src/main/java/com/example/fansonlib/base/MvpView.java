/*
 * Minimal view contract: show a message and dismiss a loading indicator.
 */
package com.example.fansonlib.base;

public interface MvpView {

    void showMessage(String msg);

    void dismissLoading();

}

/*
 * Callbacks that a page host implements so the web client can report page titles and the start and
 * end of loading.
 */
package com.solvotec.lib_common.func.webview;

public interface WebViewContract {
    void setTitle(String title);

    void onPageStarted();
    void onPageFinished();

}

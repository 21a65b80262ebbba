package com.solvotec.lib_common.func.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewActivity的WebViewClient：页面开始加载时显示loading，加载完隐藏并回传标题
 */
public class WebClient extends WebViewClient {

    private WebViewContract view;

    public void attachView(WebViewContract view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (view != null) {
            view.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (view != null) {
            view.onPageFinished();
            view.setTitle(webView.getTitle());
        }
    }
}

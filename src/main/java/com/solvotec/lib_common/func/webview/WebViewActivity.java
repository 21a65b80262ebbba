/*
 * Shows a web page whose address arrives as the "Web_Link" intent extra, which start sets.
 * initData builds a WebView in code, adds it to fl_main, and sets its settings, a WebClient and
 * the image bridge. initView then loads the link into that view, so it relies on initData having
 * run first. Page start and finish come back through WebViewContract, which shows and hides the
 * loading indicator. onDestroy releases the client and tears the view down.
 */
package com.solvotec.lib_common.func.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solvotec.lib_common.R;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.solvotec.lib_common.binding.FrameToolbarBinding;

public class WebViewActivity extends MyBaseActivity<FrameToolbarBinding> implements WebViewContract {

    private WebView webView;
    private WebClient webClient;

    /**
     * Left empty, so titles reported through the contract are ignored and the toolbar keeps the
     * ad_page text.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * The extra key must match the one initView reads.
     */
    public static void start(Activity context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Web_Link", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initWebView();
        configWebView();
    }

    private void initWebView() {
        // The view is built from the application context, not the activity, and is added in code;
        // onDestroy detaches and destroys it.
        webView = new WebView(getApplicationContext());
        FrameLayout flMain = findViewById(R.id.fl_main);
        flMain.addView(webView);
    }

    @SuppressLint("AddJavascriptInterface")
    private void configWebView() {
        webClient = new WebClient();
        // Passes this activity, as a WebViewContract, to the client; onDestroy calls release on
        // the same client.
        webClient.attachView(this);
        // JavaScript must be on for page scripts to reach the bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);       //开启DOM storage API功能
        webView.getSettings().setAppCacheEnabled(true);         //开启application cache缓存功能
        webView.getSettings().setDatabaseEnabled(true);         //开启database storage API功能

        //2.支持缩放。
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false); //不显示界面上的缩放控制

        webView.getSettings().setUseWideViewPort(true);//将网页尺寸调整为自适应屏幕
        webView.getSettings().setBlockNetworkImage(false);//网页图片加载
        webView.getSettings().setLoadsImagesAutomatically(true);//网页自动加载图片
        webView.setWebViewClient(webClient);
        // Page scripts call the bridge under the name "imagelistner", spelled exactly as written
        // here.
        webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistner");

    }

    @Override
    protected void initView() {
        ((FrameToolbarBinding)binding).includedToolbar.tvTitle.setText(R.string.ad_page);
        String link = getIntent().getStringExtra("Web_Link");
        // With no extra, nothing is loaded and the view stays blank.
        if (link != null) {
            webView.loadUrl(link);
        }
    }

    @Override
    protected void loadData() {
        ((FrameToolbarBinding)binding).includedToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. With no history the activity finishes, and back is
        // reported as handled. Any other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // The null check covers a destroy in which configWebView never ran.
        if (null != webClient) {
            webClient.release();
            webClient = null;
        }
        if (null != webView) {
            // The view is detached from fl_main before it is destroyed.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        }
        if (webView != null) {
            // JavaScript is turned off and history and cache are cleared before destroy; the field
            // is then nulled.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPageStarted() {
        // The client calls this through the contract when a page begins loading; onPageFinished
        // hides the indicator again.
        showLoading();
    }

    @Override
    public void onPageFinished() {
        dismissLoading();
    }
}

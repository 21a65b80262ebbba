/*
 * Receives image data from page JavaScript. openImage keeps the last URL array it was given, and
 * saveImageArray appends single URLs to a list.
 */
package com.solvotec.lib_common.func.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

public class ImageJsBridge {
    private Context context;
    private ArrayList<String> saveImages;
    private String[] imageUrls;

    public ImageJsBridge(Context context) {
        this.context = context;
        this.saveImages = new ArrayList<>();
    }

    @JavascriptInterface
    public void openImage(String[] url,String clickedImg) {
        imageUrls = url;
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < url.length; i++) {
            urls.add(url[i]);
        }
    }

    @JavascriptInterface
    public void saveImageArray(final String url) {
        // Duplicates are kept, and nothing here clears the list.
        saveImages.add(url);
    }

}

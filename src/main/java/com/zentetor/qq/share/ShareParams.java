/*
 * Mutable holder for the five strings QqManager.share copies into the QQ share bundle: title,
 * summary, target link, image link and app name. Fields start as null and nothing is validated
 * here, so any unset value is passed on as null; fill them before calling share.
 */
package com.zentetor.qq.share;

public class ShareParams {
    private String appName;
    private String title;
    private String summary;
    private String targetUrl;
    private String imageUrl;

    public ShareParams() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}

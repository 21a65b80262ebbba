/*
 * Holds what a webpage share carries. It is filled through setters and read by WeChatManager when
 * it builds the message. Fields start as null or 0, and nothing is checked here.
 */
package com.zentetor.wxapi.share;

/**
 * 微信网页分享的内容：标题、描述、链接，缩略图优先用thumbUrl，取不到时用imageRes
 */
public class ShareInfo {
    /**
     * Sent as the message's messageExt.
     */
    private String extra;
    private String title;
    private String description;
    /**
     * Drawable id used when thumbUrl is empty, and again if loading the thumbnail fails.
     */
    private int imageRes;
    private String thumbUrl;
    /**
     * Becomes the shared webpage URL.
     */
    private String url;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

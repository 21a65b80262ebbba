/*
 * Flat ad payload with image URL, click URL and title; unlike the other beans it has no code or
 * message envelope.
 */
package com.zentetor.common_server.bean;

/**
 * 推啊广告(广告 SDK 返回的 JSON)
 */
public class TuiABean {

    private String img_url;
    private String click_url;
    private String ad_title;

    public String getImg_url() {
        return img_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getAd_title() {
        return ad_title;
    }
}

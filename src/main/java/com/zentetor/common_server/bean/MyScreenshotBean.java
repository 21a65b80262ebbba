/*
 * Holds a list of screenshot entries, each pairing a demo_img string with a screenshot_url string.
 * The list is stored and returned as given, so it stays null when nothing has set it.
 */
package com.zentetor.common_server.bean;

import java.util.List;

public class MyScreenshotBean {

    private List<ScreenshotListBean> screenshotList;

    public List<ScreenshotListBean> getScreenshotList() {
        return screenshotList;
    }

    public void setScreenshotList(List<ScreenshotListBean> screenshotList) {
        this.screenshotList = screenshotList;
    }

    /**
     * One entry; both field names double as the JSON keys, so they must not be renamed without
     * adding annotations.
     */
    public static class ScreenshotListBean {

        private String demo_img;
        private String screenshot_url;

        public String getDemo_img() {
            return demo_img;
        }

        public void setDemo_img(String demo_img) {
            this.demo_img = demo_img;
        }

        public String getScreenshot_url() {
            return screenshot_url;
        }

        public void setScreenshot_url(String screenshot_url) {
            this.screenshot_url = screenshot_url;
        }
    }
}

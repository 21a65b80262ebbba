/*
 * Coupon list response: a DataBean with a list of coupons, each with id, title, cover image, three
 * prices and a sales volume.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String cover_img;
            /**
             * original_price is a double but now_price and discount_price are int, so a value such
             * as 9.9 survives only in original_price.
             */
            private double original_price;
            private int now_price;
            private int discount_price;
            private int sales_volume;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public int getNow_price() {
                return now_price;
            }

            public int getDiscount_price() {
                return discount_price;
            }

            public int getSales_volume() {
                return sales_volume;
            }
        }
    }
}

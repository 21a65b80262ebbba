/*
 * Coupon detail response. The main coupon has title, cover image, description, discount code,
 * prices and sales volume, plus a list of recommended coupons. Prices are int on the main coupon,
 * but two of them are double on each recommendation.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 优惠券详情
 */
public class CouponDetailBean {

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

        private String title;
        private String cover_img;
        private String describe;
        private String discount_code;
        /**
         * now_price, original_price and discount_price are int here. No conversion is done, so
         * whatever whole number arrives is returned as is.
         */
        private int now_price;
        private int original_price;
        private int discount_price;
        private int sales_volume;
        private List<RecommendsBean> recommends;

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDiscount_code() {
            return discount_code;
        }

        public int getNow_price() {
            return now_price;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public int getDiscount_price() {
            return discount_price;
        }

        public int getSales_volume() {
            return sales_volume;
        }

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        public static class RecommendsBean {

            private String title;
            private String cover_img;
            /**
             * In RecommendsBean, original_price and now_price are double while discount_price and
             * sales_volume stay int. Code comparing them with the main coupon's prices mixes int
             * and double.
             */
            private double original_price;
            private double now_price;
            private int discount_price;
            private int sales_volume;

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public double getOriginal_price() {
                return original_price;
            }

            public double getNow_price() {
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

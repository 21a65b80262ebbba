/*
 * Holds a coupon list response: data wraps entries with id, title, description, cover image,
 * validity text, copy text and a discount, all read-only after parsing.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponListBean {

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
            private String describe;
            private String cover_img;
            /**
             * valid_time is kept as text, so any expiry check must parse it in the caller.
             */
            private String valid_time;
            /**
             * A plain string; nothing in this class copies it anywhere.
             */
            private String copy_content;
            /**
             * The only numeric entry field; it reads 0 when the key is absent.
             */
            private int discount_price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getValid_time() {
                return valid_time;
            }

            public String getCopy_content() {
                return copy_content;
            }

            public int getDiscount_price() {
                return discount_price;
            }
        }
    }
}

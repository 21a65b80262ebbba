/*
 * Holds a followed-users response: data extends BaseBean and wraps users with id, imei, name,
 * image URL and an is_follow flag. Only is_follow has a setter, so a follow change can be shown in
 * place.
 */
package com.zentetor.common_server.bean;

import com.example.fansonlib.model.BaseBean;

import java.util.List;

/**
 * 我的关注
 */
public class MyConcernBean {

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

    /**
     * Gson also fills fields inherited from a superclass, so keys matching BaseBean's fields are
     * parsed too.
     */
    public static class DataBean extends BaseBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String imei;
            private String name;
            private String img_url;
            /**
             * An int flag; setIs_follow changes only this local copy and sends nothing.
             */
            private int is_follow;

            public int getId() {
                return id;
            }

            public String getImei() {
                return imei;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}

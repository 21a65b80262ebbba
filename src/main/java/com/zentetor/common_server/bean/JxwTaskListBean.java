/*
 * Holds a task list response: data wraps entries that each carry icon, name, description, tip and
 * price, all as read-only strings.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 聚享玩任务列表
 */
public class JxwTaskListBean {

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

            private String icon;
            private String name;
            private String describe;
            private String tip;
            /**
             * price is a String, so any arithmetic needs parsing by the caller, and a non-numeric
             * value fails there, not here.
             */
            private String price;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getTip() {
                return tip;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

/*
 * News category response: a DataBean holding a list of categories, each with an id and a name.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 资讯分类
 */
public class ClassifyBean {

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

            /**
             * Both id and name are strings; the id is not turned into a number here.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

/*
 * Holds a parsed response of code, message and a data object whose relationList carries one entry
 * per related user, with id, name, image URL, relation and income. Every member is a read-only
 * getter. A missing object or list reads as null and a missing number as 0, so callers check
 * getData() and getRelationList() before iterating.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 用户师徒关系
 */
public class UserApprenticeRelationListBean {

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

        private List<RelationListBean> relationList;

        public List<RelationListBean> getRelationList() {
            return relationList;
        }

        public static class RelationListBean {

            private int userId;
            private String name;
            private String imgUrl;
            private int relation;
            private int income;

            public int getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getRelation() {
                return relation;
            }

            public int getIncome() {
                return income;
            }
        }
    }
}

/*
 * Holds sign-in data: a flag for today and a list of day entries with day, status, a clickable
 * flag and two award values. status and realityAward have setters, so a caller can update one day
 * in place after signing.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 签到数据
 */
public class SignInDataBean {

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

        /**
         * Gson fills this from the key isSignToday, and its getter is getIsSignToday, not
         * isSignToday.
         */
        private boolean isSignToday;
        private List<SignInListBean> signInList;

        public boolean getIsSignToday() {
            return isSignToday;
        }

        public List<SignInListBean> getSignInList() {
            return signInList;
        }

        public static class SignInListBean {

            private int day;
            private int status;
            /**
             * canClick has no setter, so it keeps its parsed value even after setStatus changes an
             * entry.
             */
            private boolean canClick;
            /**
             * highAward and realityAward are both ints, but only realityAward can be changed
             * locally.
             */
            private int highAward;
            private int realityAward;

            public int getDay() {
                return day;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isCanClick() {
                return canClick;
            }

            public int getHighAward() {
                return highAward;
            }

            public int getRealityAward() {
                return realityAward;
            }

            public void setRealityAward(int realityAward) {
                this.realityAward = realityAward;
            }
        }
    }
}

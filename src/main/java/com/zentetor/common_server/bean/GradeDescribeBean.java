/*
 * Grade description response. A DataBean lists one VipListBean per level, each with the level
 * number, the apprentices it needs and three award figures. All values are ints.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 等级说明
 */
public class GradeDescribeBean {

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

        private List<VipListBean> vipList;

        public List<VipListBean> getVipList() {
            return vipList;
        }

        public static class VipListBean {

            /**
             * Each row is read independently, with no ordering or lookup by vip done here.
             */
            private int vip;
            private int need_apprentice;
            private int apprentice_award;
            private int apprentice_s_award;
            private int extra_award;

            public int getVip() {
                return vip;
            }

            public int getNeed_apprentice() {
                return need_apprentice;
            }

            public int getApprentice_award() {
                return apprentice_award;
            }

            public int getApprentice_s_award() {
                return apprentice_s_award;
            }

            public int getExtra_award() {
                return extra_award;
            }
        }
    }
}

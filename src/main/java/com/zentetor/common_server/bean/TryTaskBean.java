/*
 * Holds the trial task list response: data wraps sTaskList, whose entries describe a task with id,
 * app name, image, package, award, remaining count, tag, timing and two state strings. task_state
 * and slave_state have setters, so the caller can change a task's state locally.
 */
package com.zentetor.common_server.bean;

import java.util.List;

/**
 * 试玩任务列表
 */
public class TryTaskBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** 同 getMessage(), 部分调用方用这个名字. */
    public String getMsg() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The getter is getSTaskList with a capital S, but Gson reads the field, so the key still
         * has to be sTaskList.
         */
        private List<STaskListBean> sTaskList;

        public List<STaskListBean> getSTaskList() {
            return sTaskList;
        }

        public static class STaskListBean {

            private int taskId;
            private String appName;
            private String imgUrl;
            /**
             * A plain string; nothing here checks that such a package exists.
             */
            private String packageName;
            /**
             * award is a double while residue and scheduleTime are ints, so only award keeps
             * fractions.
             */
            private double award;
            private int residue;
            private String taskTag;
            private String startTime;
            private int scheduleTime;
            /**
             * Both state fields are Strings, not ints, so compare them with equals.
             */
            private String task_state;
            private String slave_state;

            public int getTaskId() {
                return taskId;
            }

            public String getAppName() {
                return appName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPackageName() {
                return packageName;
            }

            public double getAward() {
                return award;
            }

            public int getResidue() {
                return residue;
            }

            public String getTaskTag() {
                return taskTag;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getScheduleTime() {
                return scheduleTime;
            }

            public String getTask_state() {
                return task_state;
            }

            public void setTask_state(String task_state) {
                this.task_state = task_state;
            }

            public String getSlave_state() {
                return slave_state;
            }

            public void setSlave_state(String slave_state) {
                this.slave_state = slave_state;
            }
        }
    }
}

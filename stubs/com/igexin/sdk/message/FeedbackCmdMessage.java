package com.igexin.sdk.message;

/** Plain stand-in for the GeTui push SDK's FeedbackCmdMessage: the result of a feedback. */
public class FeedbackCmdMessage extends GTCmdMessage {

    /**
     * Nothing sets these fields, so the getters give null or 0.
     */
    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}

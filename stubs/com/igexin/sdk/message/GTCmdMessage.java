package com.igexin.sdk.message;

/** Plain stand-in for the GeTui push SDK's GTCmdMessage: the result of a command. */
public class GTCmdMessage extends GTPushMessage {

    /**
     * Never set, so always 0.
     */
    private int action;

    public int getAction() {
        return action;
    }
}

package com.igexin.sdk.message;

/** Plain stand-in for the GeTui push SDK's BindAliasCmdMessage: the result of binding an alias. */
public class BindAliasCmdMessage extends GTCmdMessage {

    /**
     * Nothing sets these, so the getters always give null.
     */
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}

package com.igexin.sdk.message;

/** Plain stand-in for the GeTui push SDK's UnBindAliasCmdMessage: the result of unbinding an alias. */
public class UnBindAliasCmdMessage extends GTCmdMessage {

    private String sn;
    private String code;

    /**
     * Nothing sets sn or code here, so both getters return null; the GeTui SDK fills them from the
     * reply.
     */
    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}

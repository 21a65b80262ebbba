package com.igexin.sdk.message;

/** Plain stand-in for the GeTui push SDK's GTPushMessage: fields common to push messages. */
public class GTPushMessage {

    /**
     * Nothing sets these, so the getters give null.
     */
    private String appid;
    private String pkgName;
    private String clientId;

    public String getAppid() {
        return appid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}

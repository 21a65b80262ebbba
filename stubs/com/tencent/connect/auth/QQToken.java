package com.tencent.connect.auth;

/** Plain stand-in for the QQ SDK's QQToken: the login token that profile requests use. */
public class QQToken {

    public QQToken(String appId) {
    }
}

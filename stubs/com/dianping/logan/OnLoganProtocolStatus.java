package com.dianping.logan;

/** Plain stand-in for Logan's OnLoganProtocolStatus: status reports of the native writer. */
public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}

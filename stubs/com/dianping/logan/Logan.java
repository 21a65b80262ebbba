package com.dianping.logan;

/** Plain stand-in for Logan (com.dianping:logan): its native writer cannot run, so logs are dropped. */
public class Logan {

    public static void init(LoganConfig loganConfig) {
    }

    public static void w(String log, int type) {
    }

    public static void setDebug(boolean debug) {
    }

    /**
     * The listener is never called here, unlike in Logan, which reports protocol status codes to
     * it.
     */
    public static void setOnLoganProtocolStatus(OnLoganProtocolStatus listener) {
    }
}

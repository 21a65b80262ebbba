package com.dianping.logan;

/** Plain stand-in for Logan's LoganConfig: the settings of the native log writer. */
public class LoganConfig {

    private LoganConfig() {
    }

    /** Builds a LoganConfig. */
    public static final class Builder {

        /**
         * Every builder setter ignores its argument, and build returns a config holding no
         * settings; Logan's builder keeps them.
         */
        public Builder setCachePath(String cachePath) {
            return this;
        }

        public Builder setPath(String path) {
            return this;
        }

        public Builder setEncryptKey16(byte[] encryptKey16) {
            return this;
        }

        public Builder setEncryptIV16(byte[] encryptIv16) {
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig();
        }
    }
}

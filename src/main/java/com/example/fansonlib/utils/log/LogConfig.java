/*
 * Immutable logging settings, a flag for whether output is allowed and a tag, built through the
 * nested builder and read by the Logger implementation when it is configured.
 */
package com.example.fansonlib.utils.log;

/**
 * @deSc:日志配置对象
 */

public class LogConfig {

    /**
     * 日志是否输出
     */
    private boolean enabled;
    /**
     * 标签
     */
    private String tag;

    public LogConfig(LogConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.tag = builder.tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTag() {
        return tag;
    }

    /**
     * 链式构造
     */
    public static class LogConfigBuilder {

        /**
         * 日志是否输出
         */
        private boolean enabled;
        /**
         * 标签
         */
        private String tag;

        public LogConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LogConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Unset fields keep Java defaults, so a config built without setEnabled(true) turns output
         * off and leaves the tag null.
         */
        public LogConfig build() {
            return new LogConfig(this);

        }
    }
}

/*
 * An empty class with no fields or methods.
 */
package com.zentetor.common_server.bean;

public class TabTaskListBean {
}

package com.example.fansonlib.utils;

/**
 * StatusBarUtil的另一个名字
 */
public class StatusBarUtils extends StatusBarUtil {
}

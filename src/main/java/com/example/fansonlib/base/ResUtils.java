package com.example.fansonlib.base;

/**
 * AppContext的另一个名字，供以此名调用的代码使用
 */
public class ResUtils extends AppContext {
}

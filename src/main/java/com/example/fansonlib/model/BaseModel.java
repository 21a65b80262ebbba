package com.example.fansonlib.model;

/**
 * 数据对象基类，BaseViewModel发布的数据类型
 */
public class BaseModel {
}

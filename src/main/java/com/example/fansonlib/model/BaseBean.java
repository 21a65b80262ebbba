package com.example.fansonlib.model;

/**
 * 接口返回数据bean的基类
 */
public class BaseBean extends BaseModel {
}

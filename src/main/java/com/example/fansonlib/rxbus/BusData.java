package com.example.fansonlib.rxbus;

/**
 * send(int)只带事件码时的消息内容，对应无参的订阅方法
 */
public class BusData {
}

package com.example.fansonlib.base;

/**
 * MVP中的M：可脱离绑定的模型
 */
public interface BaseModel extends Detachable {
}

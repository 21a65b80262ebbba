/*
 * Immutable pair of an image id and a name, set once in the constructor and only read afterwards.
 */
package com.zentetor.common_server.bean;

/**
 * 个人中心的功能格子(图标和名称)
 */
public class PersonFun {

    private int imgId;
    private String name;

    public PersonFun(int imgId, String name) {
        this.imgId = imgId;
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }
}

package com.example.fansonlib.base;

/**
 * MvpView的另一个名字
 */
public interface BaseView extends MvpView {
}

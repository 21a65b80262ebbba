/*
 * Passes all three constructors straight to AppCompatEditText and adds no behaviour, so it can be
 * built from code or XML, with or without a default style attribute.
 */
package com.zentetor.test.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 登录、注册页的密码输入框
 */
public class PowerfulEditText extends AppCompatEditText {

    public PowerfulEditText(Context context) {
        super(context);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

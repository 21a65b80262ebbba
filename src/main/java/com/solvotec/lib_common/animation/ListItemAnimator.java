package com.solvotec.lib_common.animation;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表条目的增删动画，使用默认的淡入淡出
 */
public class ListItemAnimator extends DefaultItemAnimator {
}

package com.zentetor.test.decoration;

import android.view.View;

public class ViewFinder {
    /**
     * 在 view 中查找子 view
     *
     * @param view    itemview
     * @param viewRes view res
     * @param <T>     根据res返回的是什么就强转什么类型
     * @return 找到的view
     */
    public static <T extends View> T findView(View view, int viewRes) {
        // The generic return spares callers a cast. A wrong T fails with ClassCastException at the
        // call site.
        return view.findViewById(viewRes);
    }
}

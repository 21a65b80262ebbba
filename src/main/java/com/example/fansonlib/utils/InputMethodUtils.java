/*
 * Clears three private fields of the input method manager through reflection when they hold views
 * that belong to the given context, so the manager stops holding those views.
 */
package com.example.fansonlib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {

    /**
     * 清除软键盘相关的内存泄漏
     * 尽量在Activity的destory生命周期中调用
     */
    public static void fixInputMethodLeak(Context context) {
        if(context == null)
            return;

        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null)
            return;

        // These are private framework field names. Where one does not exist on a platform version,
        // getDeclaredField throws, the catch logs it, and the loop moves to the next name.
        String[] inputmanagerServeds = new String[]{"mCurRootView","mServedView","mNextServedView"};

        for(int i=0; i<inputmanagerServeds.length; i++) {
            try {

                Field field = imm.getClass().getDeclaredField(inputmanagerServeds[i]);
                if(!field.isAccessible()) {
                    field.setAccessible(true);
                }

                Object obj_get = field.get(imm);
                if(obj_get != null && obj_get instanceof View) {
                    View v_get = (View)obj_get;
                   // Compared by identity, so the Activity itself must be passed, not its
                   // application context.
                   if(v_get.getContext() == context) {
                       field.set(imm, null);
                   } else {
                       // 此时若有多个Activity时，可能会出错，不进行操作既可以
                       break;
                   }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}

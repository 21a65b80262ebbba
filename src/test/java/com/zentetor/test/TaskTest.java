package com.zentetor.test;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.zentetor.module_task.TaskActivity;
import com.zentetor.test.module.task.TaskIndexFragment;
import com.zentetor.test.module.task.self_list.SelfTaskListFragment;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task tab, task detail, finishing a task and screenshots, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void probe() {
        MainActivity main = Session.main("13900060001");
        arouterInterceptors();
        main.findViewById(R.id.navigation_task).performClick();
        Session.idle();
        View self = page(main, SelfTaskListFragment.class).getView();
        Session.await(() -> texts(self).contains("记账本"));
        ScreenPrinter.print(main);
        RecyclerView list = self.findViewById(R.id.recyclerView);
        System.out.println("children " + list.getChildCount() + " items " + list.getAdapter().getItemCount());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        list.getChildAt(0).performClick();
        Session.idle();
        System.out.println("state " + TestMainApplication.backend().tasks.state(com.example.fansonlib.storage.MmkvStore.getInt("USER_ID"), 11) + " toast " + Session.toast());
        Intent detail = Session.nextStarted(main);
        System.out.println("started " + detail);
        TaskActivity task = Session.open(detail);
        ScreenPrinter.print(task);
    }

    /**
     * ARouter's own interceptor service, which TestMainApplication's route cache leaves out (it
     * caches the app's tables only, not arouter-api's own ARouter$$Root$$arouterapi and
     * ARouter$$Providers$$arouterapi): without it every ARouter navigation fails.
     */
    static void arouterInterceptors() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TaskIndexFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.getClass() == type) {
                        return type.cast(page);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts a view tree shows, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}

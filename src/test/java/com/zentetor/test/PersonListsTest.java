package com.zentetor.test;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentetor.backend.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The reading lists the person tab opens: history, collect, follow, publish, dynamic. */
@RunWith(RobolectricTestRunner.class)
public class PersonListsTest {

    private static final String TEL = "13900000101";

    @Test
    public void historyDeletesTheSelectedItemsAndThenAll() {
        int me = me();
        Person backend = PersonScreens.backend();
        backend.addHistory(me, "n1", "新闻一", "作者", "", false);
        backend.addHistory(me, "v1", "视频一", "作者", "", true);
        backend.addHistory(me, "n2", "新闻二", "作者", "", false);
        Activity history = PersonScreens.openFun(PersonScreens.personTab(TEL), "足迹");
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals("新闻二", PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_title));
        PersonScreens.tap(history.getWindow().getDecorView(), "编辑");
        PersonScreens.row(list, 0).findViewById(R.id.cl).performClick();
        history.findViewById(R.id.tv_delete).performClick();
        PersonScreens.confirm();
        assertEquals(2, PersonScreens.rows(list));

        history = PersonScreens.openFun(PersonScreens.personTab(TEL), "足迹");
        list = history.findViewById(R.id.recyclerView);
        assertEquals("视频一", PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_title));
        PersonScreens.tap(history.getWindow().getDecorView(), "编辑");
        history.findViewById(R.id.tv_one_key_deletion).performClick();
        PersonScreens.confirm();
        assertEquals(0, PersonScreens.rows(list));
        history = PersonScreens.openFun(PersonScreens.personTab(TEL), "足迹");
        assertEquals(0, PersonScreens.rows(history.findViewById(R.id.recyclerView)));
    }

    @Test
    public void collectOpensAnItemAndDeletesTheSelectedOnes() {
        int me = me();
        PersonScreens.backend().addCollect(me, "n7", "收藏的新闻", "作者", "", false);
        PersonScreens.backend().addCollect(me, "v7", "收藏的视频", "作者", "", true);
        MainActivity main = PersonScreens.personTab(TEL);
        Activity collect = PersonScreens.openFun(main, "我的收藏");
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        PersonScreens.row(list, 1).findViewById(R.id.cl).performClick();
        Intent detail = Session.nextStarted(collect);
        assertEquals("n7", detail.getStringExtra("news_id"));

        PersonScreens.tap(collect.getWindow().getDecorView(), "编辑");
        PersonScreens.row(list, 0).findViewById(R.id.cl).performClick();
        collect.findViewById(R.id.tv_delete).performClick();
        PersonScreens.confirm();
        assertEquals(1, PersonScreens.rows(list));
        collect = PersonScreens.openFun(PersonScreens.personTab(TEL), "我的收藏");
        list = collect.findViewById(R.id.recyclerView);
        assertEquals(1, PersonScreens.rows(list));
        assertEquals("收藏的新闻", PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_title));
    }

    private static int me() {
        Session.freshPhone();
        Session.registered(TEL);
        return PersonScreens.user(TEL).userId;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

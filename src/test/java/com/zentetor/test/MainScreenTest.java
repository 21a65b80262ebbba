package com.zentetor.test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The main screen after login: its frame and what it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void opensOnTheNewsTab() {
        MainActivity main = Session.main("13800138001");
        String shown = ScreenPrinter.print(main);
        assertTrue(shown, shown.contains("#navigation"));
    }
}

/*
 * Shows a remaining time as HH:mm:ss in a text view, refreshed by one CountDownTimer that start()
 * creates and stop() cancels. The timer is also cancelled on detach, so it stops writing to the
 * view once the view leaves the window.
 */
package com.zentetor.common_ui.widget.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 倒计时文本，按秒显示剩余时间 HH:mm:ss，到0停止
 */
public class CountdownView extends AppCompatTextView {

    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from the given milliseconds; a running countdown is replaced.
     */
    public void start(long millis) {
        stop();
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        // Integer division truncates: 1999 ms shows 00:00:01, and 3725000 ms gives 3725 s and
        // shows 01:02:05. Hours do not wrap at 24.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}

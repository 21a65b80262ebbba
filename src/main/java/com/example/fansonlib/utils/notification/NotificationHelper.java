/*
 * Posts status-bar notifications with a shared set of options. On Android O and later the
 * constructor registers a channel with id "default", and showNotification uses the framework
 * builder on that channel; older versions use the support-library compat builder. Both builders
 * read the same option fields, apply only those that differ from their empty values, and set
 * auto-cancel. showNotification then ORs any extra flags into the built notification and posts it
 * under the caller's id.
 */
package com.example.fansonlib.utils.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

public class NotificationHelper extends ContextWrapper {

    /**
     * Cached on first use by getNotificationManager.
     */
    private NotificationManager manager;
    private boolean ongoing = false;   //自定义
    private int[] flags;    //可写可不写
    private RemoteViews contentView = null;   //自定义
    private PendingIntent contentIntent = null;     //点击通知触发的意图
    /**
     * Applied only when non-null and non-empty.
     */
    private String ticker = "";     //最上层状态栏设置
    private int priority = Notification.PRIORITY_DEFAULT;   //自定义
    private boolean onlyAlertOnce = false;  //自定义
    /**
     * Zero means unset, so the builder keeps its own timestamp.
     */
    private long when = 0;  //设置时间   默认为当前时间
    private Uri sound = null;   //提示音
    /**
     * Zero leaves the builder's defaults untouched; any nonzero bitmask is passed through to
     * setDefaults.
     */
    private int defaults = 0;   //项用于使用所有默认值（例如，声音和振动）。
    private long[] vibratePattern = null;   //自定义振动


    public NotificationHelper(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    /**
     * The id "default" must match the channel id both builders use. Channel settings: red lights,
     * vibration with pattern 100, 100, 200 ms, hidden on the lock screen, and allowed to bypass Do
     * Not Disturb.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {
        String id = "default";
        String name = "Default_Channel";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.canBypassDnd();//可否绕过，请勿打扰模式
        channel.enableLights(true);//闪光
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
        channel.setLightColor(Color.RED);//指定闪光是的灯光颜色
        channel.canShowBadge();//桌面launcher消息角标
        channel.enableVibration(true);//是否允许震动
        channel.getAudioAttributes();//获取系统通知响铃声音配置
        channel.getGroup();//获取通知渠道组
        channel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
        channel.setVibrationPattern(new long[]{100, 100, 200});//设置震动频率
        channel.shouldShowLights();
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * Fetched lazily and cached, so channel creation in the constructor and later posts share one
     * manager.
     */
    public NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Posting again with the same id replaces the earlier notification.
     */
    public void showNotification(int id, String title, String message, int icon) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = createBuilder(title, message, icon);
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = createCompatBuilder(title, message, icon);
            notification = builder.build();
        }
        // Each entry is ORed onto the flags the builder produced. For example, flags {1, 4} add
        // bits 1|4 = 5 without clearing any existing bit.
        if (null != flags && flags.length > 0) {
            for (int i = 0; i < flags.length; i++) {
                notification.flags |= flags[i];
            }
        }
        getNotificationManager().notify(id, notification);
    }

    /**
     * Used for versions before O. The priority field overrides the default set at the start, and
     * unlike the framework builder no vibration pattern is applied.
     */
    private NotificationCompat.Builder createCompatBuilder(String title, String message, int icon) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), "default");
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(icon);
        builder.setPriority(priority);
        builder.setOnlyAlertOnce(onlyAlertOnce);
        builder.setOngoing(ongoing);
        if (null != contentView) {
            builder.setContent(contentView);
        }
        if (null != contentIntent) {
            builder.setContentIntent(contentIntent);
        }
        if (null != ticker && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        if (0 != when) {
            builder.setWhen(when);
        }
        if (null != sound) {
            builder.setSound(sound);
        }
        if (0 != defaults) {
            builder.setDefaults(defaults);
        }
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Mirrors the compat builder on the "default" channel and also applies vibratePattern when it
     * is set.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification.Builder createBuilder(String title, String message, int icon) {
        Notification.Builder builder;
        builder = new Notification.Builder(getApplicationContext(), "default")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(icon)
                .setOngoing(ongoing)
                .setPriority(priority)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);
        if (null != contentView) {
            builder.setContent(contentView);
        }
        if (null != contentIntent) {
            builder.setContentIntent(contentIntent);
        }
        if (null != ticker && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        if (0 != when) {
            builder.setWhen(when);
        }
        if (null != sound) {
            builder.setSound(sound);
        }
        if (0 != defaults) {
            builder.setDefaults(defaults);
        }
        if (null != vibratePattern) {
            builder.setVibrate(vibratePattern);
        }
        return builder;
    }
}

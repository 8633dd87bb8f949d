/*
 * Builds and posts system notifications for push messages. showNotification fills one reused
 * Notification object with the icon, lights and optional sound and vibration, picks a random id,
 * and builds a launch intent through buildIntent. With a picture URL, it hands everything to
 * PictureNotifier. Otherwise it sets a RemoteViews layout chosen by message type and posts through
 * NotificationManager. Set the sound and vibrate switches before calling showNotification, which
 * reads them on each call.
 */
package com.renlavel.intelligence.controller.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.util.AppUtils;
import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.activity.welcome.StartActivity;
import com.renlavel.intelligencea.R;
import notification.PictureNotifier;

import java.util.Random;

public class NotificationHelper {
    /**
     * Seeded from the clock and shared by all instances; it supplies both the notification id and
     * the PendingIntent request code.
     */
    private static final Random random = new Random(System.currentTimeMillis());
    private Context context;
    private NotificationManager notificationManager;
    /**
     * One instance is reused across calls, so values set by one call, such as contentView or the
     * auto-cancel flag, remain for the next unless overwritten.
     */
    private Notification notification;
    boolean soundEnabled;
    boolean vibrateEnabled;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notification = new Notification();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }

    public void setVibrateEnabled(boolean enabled) {
        this.vibrateEnabled = enabled;
    }

    public void showNotification(String title, String text, String pictureUrl, String type, String pushPage, String pushValue, String prefix) {
        notification.icon = R.drawable.icon_2;
        // Plain assignment resets defaults on each call, so turning sound or vibration off takes
        // effect for the next notification.
        notification.defaults = Notification.DEFAULT_LIGHTS;
        if (soundEnabled) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrateEnabled) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        notification.defaults = Notification.DEFAULT_LIGHTS | notification.defaults;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.when = System.currentTimeMillis();
        // Also serves as the PendingIntent request code, so each push gets its own PendingIntent
        // instead of refreshing the extras of another.
        int notifyId = random.nextInt();

        Intent intent = buildIntent(type, pushPage, pushValue, text, title);
        if (intent != null) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (!TextUtils.isEmpty(pictureUrl)) {
                PictureNotifier.showPictureNotification(title, text, pictureUrl, soundEnabled, vibrateEnabled, pendingIntent);
            } else {
                // The user type gets a layout showing both the title and the text; every other
                // type gets a layout showing only the text.
                if (com.renlavel.intelligence.contansts.AppConfig.userType.equals(type)) {
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_user_view);
                    remoteViews.setTextViewText(com.umeng.message.lib.R.id.notification_title, title);
                    remoteViews.setTextViewText(com.umeng.message.lib.R.id.notification_text, text);
                    remoteViews.setImageViewResource(R.id.notification_small_icon, R.drawable.icon_2);
                    notification.contentView = remoteViews;
                    notification.contentIntent = pendingIntent;
                } else {
                    try {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        remoteViews.setTextViewText(com.umeng.message.lib.R.id.notification_text, text);
                        remoteViews.setImageViewResource(R.id.notification_small_icon, R.drawable.icon_2);
                        notification.contentView = remoteViews;
                        notification.contentIntent = pendingIntent;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                notificationManager.notify(notifyId, notification);
            }
        }
    }

    /**
     * Message and prefix receive the caller's text and title, so pushMessage is the title followed
     * directly by the text; for example, "Goal" and "2-1" give "Goal2-1". The target is
     * MainActivity when the app is in the foreground and StartActivity otherwise.
     */
    private Intent buildIntent(String type, String pushPage, String pushValue, String message, String prefix) {
        Intent intent;
        if (AppUtils.isAppForeground(context)) {
            intent = new Intent(context, MainActivity.class);
        } else {
            intent = new Intent(context, StartActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("type", type);
        intent.putExtra("pushPage", pushPage);
        intent.putExtra("pushValue", pushValue);
        intent.putExtra("pushFlag", true);
        intent.putExtra("pushMessage", (prefix + message));
        return intent;
    }
}

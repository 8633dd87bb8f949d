/*
 * Shows a push as a system notification, with its picture when one can be loaded.
 * showPictureNotification hands the work to the shared thread pool, where Picasso fetches the
 * picture synchronously. post then builds and shows the notification from that same thread. A
 * missing context stops everything before any work is queued.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import app.base.ThreadPoolManager;
import app.support.AppInitializer;

import com.renlavel.intelligencea.R;
import com.squareup.picasso.Picasso;

import java.util.Random;

/**
 * Posts a push notification that shows its picture. The picture is fetched on a worker thread;
 * when it can't be had, the notification is posted without it.
 */
public class PictureNotifier {

    private static final String CHANNEL_ID = "push";
    private static final Random random = new Random();

    public static void showPictureNotification(final String title, final String text,
            final String pictureUrl, final boolean sound, final boolean vibrate,
            final PendingIntent pendingIntent) {
        final Context context = AppInitializer.getContext();
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap picture = null;
                try {
                    // Picasso's get() blocks and may not run on the main thread, which is why the
                    // fetch runs in the pool. Any failure leaves picture null, and the
                    // notification goes out without it.
                    picture = Picasso.with(context).load(pictureUrl).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                post(context, title, text, picture, sound, vibrate, pendingIntent);
            }
        });
    }

    private static void post(Context context, String title, String text, Bitmap picture,
            boolean sound, boolean vibrate, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification needs a channel. The channel, named after the app, is created
        // on each post, and the builder is then tied to its id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Lights are always on; sound and vibration are added as flags. For example, sound alone
        // gives DEFAULT_LIGHTS | DEFAULT_SOUND.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.setSmallIcon(R.drawable.icon_2).setContentTitle(title).setContentText(text)
                .setDefaults(defaults).setAutoCancel(true).setContentIntent(pendingIntent);
        if (picture != null) {
            builder.setLargeIcon(picture)
                    .setStyle(new Notification.BigPictureStyle().bigPicture(picture));
        }
        // A random id gives each push its own notification instead of replacing the previous one.
        // Auto-cancel removes it when tapped.
        manager.notify(random.nextInt(), builder.build());
    }
}

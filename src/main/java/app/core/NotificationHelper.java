/*
 * Creates NotificationCompat builders for two channels and, on Android O and later, registers the
 * matching channel before each build. buildNotification routes an id equal to CHANNEL_1_ID,
 * ignoring case, to the sticky running notification, and every other id to the message channel.
 * Below O, a builder without a channel is returned and the id is ignored. The NotificationManager
 * is looked up lazily and cached in a field. Posting the notification is left to the caller.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_1_ID = "channel_1";
    public static final String RUNNING_CHANNEL_NAME = "解码SDK运行";
    public static final String CHANNEL_2_ID = "chanel_2";
    public static final String MESSAGE_CHANNEL_NAME = "消息通知";
    /**
     * Null until getNotificationManager first runs; read it through that method.
     */
    public NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);
    }

    /**
     * 构建普通通知
     */
    public NotificationCompat.Builder buildNotification(String title, String content,
            String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any other id, including null, for which equalsIgnoreCase returns false, falls
            // through to the message channel.
            if (CHANNEL_1_ID.equalsIgnoreCase(channelId)) {
                // The channel is created on every call. The platform accepts repeated creation
                // with the same id, so this is harmless.
                createRunningChannel();
                return buildRunningNotification(title, content);
            } else {
                createMessageChannel();
                return buildMessageNotification(title, content);

            }
        } else {
            return buildBasicNotification(title, content);
        }
    }

    /**
     * 构建基础通知
     */
    public final NotificationCompat.Builder buildBasicNotification(String title, String content) {
        // Builder without a channel id, used only below O, where channels do not exist.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
    }


    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createRunningChannel() {
        NotificationChannel channel =
                new NotificationChannel(CHANNEL_1_ID, RUNNING_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(false);
        channel.enableLights(true);
        // Clearing the sound makes the channel silent. Together with the disabled vibration, it
        // alerts with lights only.
        channel.setSound(null, null);
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * 构建通知
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationCompat.Builder buildRunningNotification(String title,
            String content) {

        // Unlike the message builder, this one stays after being tapped, because auto-cancel is
        // false, and it asks for the default lights.
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_1_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(false)
                .setChannelId(CHANNEL_1_ID)
                .setOnlyAlertOnce(false)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS);


    }


    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createMessageChannel() {
        NotificationChannel channel =
                new NotificationChannel(CHANNEL_2_ID, MESSAGE_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(false);
        channel.enableLights(true);
        channel.setSound(null, null);
        getNotificationManager().createNotificationChannel(channel);
    }

    /**
     * 获取通知管理器
     */
    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    /**
     * 构建通知
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationCompat.Builder buildMessageNotification(String title,
            String content) {

        // Tapping dismisses this notification, and no defaults are set.
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_2_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
    }
}

/*
 * Posts and clears three warning notifications, the temperature, low-battery and power-save-mute
 * warnings, each under its own fixed id. Every warning ends in the String overload of warn. That
 * overload builds an auto-cancelling notification on the channel from
 * NotificationUtility.prepareWarnChannel, with an empty content intent, and posts it with
 * NotificationManager.notify directly. No cancel comes before the post, so a repeated warning
 * replaces the one under the same id in place.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import jp.quavirel.px01.stationtv.commonLib.android.ServiceLocator;
import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;

/**
 * <div lang="ja">警告を通知するユーティリティクラスです。</div>
 * <div lang="en"></div>
 */
public final class NotificationWarningUtility {
    /**
     * Ids -2147483547, -2147483548 and -2147483546, about a hundred above NotificationUtility's
     * ids, so the two classes never replace each other's notifications.
     */
    private static final int NOTIFICATION_ID_WARNING_LOW_BATTERY = -(Integer.MAX_VALUE - 100);
    private static final int NOTIFICATION_ID_WARNING_TEMPERATURE = -(Integer.MAX_VALUE - 99);
    private static final int NOTIFICATION_ID_POWER_SAVE_MODE_MUTE = -(Integer.MAX_VALUE - 101);

    /**
     * <div lang="ja">温度上昇の警告処理を行います。</div>
     * <div lang="en"></div>
     * @param context Android Context
     */
    public static final void warnTempareture(Context context) {
        // Title and text both come from string resources, and every warning here shares the same
        // title resource.
        warn(
                context,
                NOTIFICATION_ID_WARNING_TEMPERATURE,
                R.string.activity_title_first,
                R.string.nb_subtitle_app_exit_cpu_limit_start_record,
                android.R.drawable.stat_sys_warning);
    }

    /**
     * <div lang="ja">バッテリー低下の警告処理を行います。</div>
     * <div lang="en"></div>
     * @param context
     */
    public static final void warnLowBattery(Context context) {
        warn(
                context,
                NOTIFICATION_ID_WARNING_LOW_BATTERY,
                R.string.activity_title_first,
                R.string.nb_subtitle_app_exit_low_battery,
                android.R.drawable.stat_sys_warning);
    }

    /**
     * <div lang="ja">省電力モード時の音量ミュートの警告処理を行います。</div>
     * <div lang="en"></div>
     * @param context Android Context
     * @param summary 通知メッセージ
     */
    public static final void warnPowerSaveModeMute(Context context, String summary) {
        // The caller supplies the text itself, so this goes straight to the String overload.
        warn(
                context,
                NOTIFICATION_ID_POWER_SAVE_MODE_MUTE,
                R.string.activity_title_first,
                summary,
                android.R.drawable.stat_sys_warning);
    }

    /**
     * <div lang="ja">温度上昇の警告処理を解除します。</div>
     * <div lang="en"></div>
     * @param context Android Context
     *
     */
    public static final void cancelTemperature(Context context) {
        cancel(context, NOTIFICATION_ID_WARNING_TEMPERATURE);
    }

    /**
     * <div lang="ja">バッテリー低下の警告処理を解除します。</div>
     * <div lang="en"></div>
     * @param context Android Context
     */
    public static final void cancelLowBattery(Context context) {
        cancel(context, NOTIFICATION_ID_WARNING_LOW_BATTERY);
    }

    /**
     * <div lang="ja">省電力モード時の音量ミュートの警告処理を解除します。</div>
     * @param context Android Context
     */
    public static final void cancelPowerSaveModeMute(Context context) {
        cancel(context, NOTIFICATION_ID_POWER_SAVE_MODE_MUTE);
    }

    /**
     * <div lang="ja">すべての警告処理を解除します。</div>
     * <div lang="en"></div>
     * @param context Android Context
     */
    public static final void cancelAll(Context context) {
        // Clears every warning id of this class; NotificationUtility's notifications are left as
        // they are.
        cancelTemperature(context);
        cancelLowBattery(context);
        cancelPowerSaveModeMute(context);
    }

    private static final void warn(
            final Context context,
            final int id,
            final int titleResId,
            final int textResId,
            final int iconResId) {
        // A null context returns before getString is reached; otherwise the text resource is
        // resolved here, so both overloads end in the same builder code.
        if (context == null) {
            return;
        }
        warn(context, id, titleResId, context.getString(textResId), iconResId);
    }

    private static final void warn(
            final Context context,
            final int id,
            final int titleResId,
            final String text,
            final int iconResId) {
        if (context == null) {
            return;
        }

        // As in NotificationUtility, the anonymous Builder subclass configures, builds and posts
        // the notification in its instance initializer.
        new Notification.Builder(context) {
            {
                final String title = context.getString(titleResId);
                setSmallIcon(iconResId);
                setTicker(text);
                setContentTitle(title);
                setContentText(text);
                // Auto-cancel removes the warning when it is tapped, unlike the ongoing
                // reservation notifications.
                setAutoCancel(true);
                NotificationUtility.prepareWarnChannel(context, this);
                // PRIORITY_HIGH takes effect only on Lollipop through Nougat, as
                // NotificationUtility.setPriority decides; on O and later the warning channel's
                // importance applies.
                NotificationUtility.setPriority(this, Notification.PRIORITY_HIGH);
                // Its own request code keeps this PendingIntent apart from the one used by
                // reservation notifications.
                NotificationUtility.setEmptyIntent(context, this, IIntentConstant.WARNING_NOTIFICATION_REQUEST_CODE);

                final Notification notification = NotificationUtility.buildForBigText(this, title, text, null);
                final NotificationManager manager = ServiceLocator.getNotificationManager(context);
                manager.notify(id, notification);
                Logger.d(NotificationUtility.LOG_TEXT_NOTIFY, id, notification);
            }
        };
    }

    /**
     * Cancelling an id with nothing shown has no effect, so cancelAll can clear all three ids
     * without checking them first.
     */
    private static final void cancel(final Context context, final int id) {
        if (context == null) {
            return;
        }
        final NotificationManager manager = ServiceLocator.getNotificationManager(context);
        manager.cancel(id);
        Logger.d(NotificationUtility.LOG_TEXT_CANCEL, id);
    }

    private NotificationWarningUtility() { /* Do nothing */ }
}

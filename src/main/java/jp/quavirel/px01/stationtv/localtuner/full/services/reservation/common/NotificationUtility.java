/*
 * Posts, replaces and clears the reservation notifications: alarms, recording-failure alerts and
 * the ongoing recording status, plus toasts for recording start and stop. Every post in this class
 * goes through the private notify, which cancels the same id first. Each kind of notification owns
 * one fixed negative id, so a later call replaces or clears it. On Android O and later the prepare
 * methods create each notification channel once per process, guarded by static flags; setPriority
 * and setSound cover the older versions instead. When an alarm has a sound on Android M and later,
 * a short-lived ringtone notification is shown first, and a delayed task on ThreadManager's
 * service later posts the persistent alarm notification.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;

import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

import jp.quavirel.px01.stationtv.common.AppUtility;
import jp.quavirel.px01.stationtv.common.ResourceResolver;
import jp.quavirel.px01.stationtv.common.ThreadManager;
import jp.quavirel.px01.stationtv.commonLib.android.ServiceLocator;
import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.custom.CustomUtility;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;

/**
 * 通知関連の処理をまとめたユーティリティクラスです。
 */
public final class NotificationUtility
{
    /**
     * <div lang="ja"><code>NotificationManager#notify</code> のログ出力メッセージです。</div>
     */
    public static final String LOG_TEXT_NOTIFY  = "NotificationManager#notify (id = [%1$d], notification = [%2$s])";

    /**
     * <div lang="ja"><code>NotificationManager#cancel</code> のログ出力メッセージです。</div>
     */
    public static final String LOG_TEXT_CANCEL  = "NotificationManager#cancel (id = [%1$d])";

    /**
     * Channel ids registered with NotificationManager on Android O and later;
     * NotificationWarningUtility reaches WARN_ALARM_CHANNEL_ID through prepareWarnChannel. The
     * system fixes a channel's importance and sound once the id exists on a device, so changing
     * them in the prepare methods has no effect there unless the id changes too.
     */
    public static final String RECEPTON_CHANNEL_ID = "NotificationChannel_reception";
    public static final String WARN_ALARM_CHANNEL_ID = "NotificationChannel_warn";
    public static final String RESERVATION_CHANNEL_ID = "NotificationChannel_reservation";
    public static final String RESERVATION_ALARM_CHANNEL_ID = "NotificationChannel_reservation_alarm";

    // 通知ID
    private static final int NOTIFICATION_ID = -(Integer.MAX_VALUE);
    /**
     * Fixed ids, each a distinct negative value: NOTIFICATION_ID is -2147483647, RINGTONE
     * -2147483646, WATCH -2147483645 and RECORDING -2147483644. NotificationWarningUtility's ids
     * sit about 100 higher, so no two collide. Posting again under an id replaces what is shown
     * there, which is how alert overwrites a non-watch alarm.
     */
    private static final int NOTIFICATION_ID_WATCH = -(Integer.MAX_VALUE - 2);
    private static final int NOTIFICATION_ID_RINGTONE = -(Integer.MAX_VALUE - 1);
    private static final int NOTIFICATION_ID_RECORDING = -(Integer.MAX_VALUE - 3);

    /**
     * Per-process flags so each prepare method builds its channel only once. They are plain
     * statics without synchronization and reset when the process restarts. After a restart
     * createNotificationChannel is called again for an id the system already knows, and the
     * existing channel keeps its settings.
     */
    private static boolean receptionChannelCreated = false;
    private static boolean warnChannelCreated = false;
    private static boolean reservationChannelCreated = false;
    private static boolean reservationAlarmChannelCreated = false;

    /**
     * Creates the low-importance reception channel without lights or vibration on the first call,
     * then sets it on the builder. Below Android O it returns at once and leaves the builder
     * untouched; that runtime check is what backs the TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void prepareReceptionChannel(Context context, Notification.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        if (!receptionChannelCreated) {
            Logger.d("Create reception_status_icon channel.");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelName = context.getString(R.string.label_notification_channel_reception_status_icon);
            String channelDescription = context.getString(R.string.label_notification_channel_reception_status_icon_description);
            NotificationChannel receptionChannel = new NotificationChannel(
                    RECEPTON_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW);
            receptionChannel.setDescription(channelDescription);
            receptionChannel.enableLights(false);
            receptionChannel.enableVibration(false);
            manager.createNotificationChannel(receptionChannel);
            receptionChannelCreated = true;
        }
        Logger.d("Set RECEPTON_CHANNEL_ID.");
        builder.setChannelId(RECEPTON_CHANNEL_ID);
    }

    /**
     * Same pattern as prepareReceptionChannel, but at IMPORTANCE_DEFAULT, so the system may sound
     * for warnings while the LOW channels stay silent.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void prepareWarnChannel(Context context, Notification.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        if (!warnChannelCreated) {
            Logger.d("Create warning_alarm channel.");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelName = context.getString(R.string.label_notification_channel_warning_alarm);
            String channelDescription = context.getString(R.string.label_notification_channel_warning_alarm_description);
            NotificationChannel warnChannel = new NotificationChannel(
                    NotificationUtility.WARN_ALARM_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            warnChannel.setDescription(channelDescription);
            warnChannel.enableLights(false);
            warnChannel.enableVibration(false);
            manager.createNotificationChannel(warnChannel);
            warnChannelCreated = true;
        }
        Logger.d("Set WARN_ALARM_CHANNEL_ID.");
        builder.setChannelId(WARN_ALARM_CHANNEL_ID);
    }

    /**
     * Channel for the persistent notifications of alarm, alert and recording. Its low importance
     * shows them quietly, and any ringtone is carried by the separate alarm channel instead.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void prepareReservationChannel(Context context, Notification.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        if (!reservationChannelCreated) {
            Logger.d("Create reservation_icon channel.");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelName = context.getString(R.string.label_notification_channel_reservation_icon);
            String channelDescription = context.getString(R.string.label_notification_channel_reservation_icon_description);
            NotificationChannel reservationChannel = new NotificationChannel(
                    NotificationUtility.RESERVATION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW);
            reservationChannel.setDescription(channelDescription);
            reservationChannel.enableLights(false);
            reservationChannel.enableVibration(false);
            manager.createNotificationChannel(reservationChannel);
            reservationChannelCreated = true;
        }
        Logger.d("Set RESERVATION_CHANNEL_ID.");
        builder.setChannelId(RESERVATION_CHANNEL_ID);
    }

    /**
     * Creates the alarm channel with vibration and with the sound from info, played with
     * USAGE_ALARM attributes. Only the info from the first call in a process is used, because
     * later calls skip creation and the system keeps an existing channel's sound anyway. On O and
     * later, a different sound per reservation type is therefore not applied. info must be
     * non-null on that first call, since getSound is called on it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void prepareReservationAlarmChannel(Context context, Notification.Builder builder, IReservationConstant.ReservationType.NotificationInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        if (!reservationAlarmChannelCreated) {
            Logger.d("Create reservation_alarm channel.");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelName = context.getString(R.string.label_notification_channel_reservation_alarm);
            String channelDescription = context.getString(R.string.label_notification_channel_reservation_alarm_description);
            NotificationChannel alarmChannel = new NotificationChannel(
                    NotificationUtility.RESERVATION_ALARM_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            alarmChannel.setDescription(channelDescription);
            alarmChannel.enableLights(false);
            alarmChannel.enableVibration(true);
            Uri sound = info.getSound();
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setUsage(AudioAttributes.USAGE_ALARM); // 出力ストリームタイプ
            AudioAttributes attr = attrBuilder.build();
            alarmChannel.setSound(sound, attr);
            manager.createNotificationChannel(alarmChannel);
            reservationAlarmChannelCreated = true;
        }
        Logger.d("Set RESERVATION_ALARM_CHANNEL_ID.");
        builder.setChannelId(RESERVATION_ALARM_CHANNEL_ID);
    }

    /**
     * <div lang="ja">アラーム通知行います。</div>
     * <div lang="en"></div>
     * @param context Android Context Object
     * @param reservationType ReservationType enum
     * @param alarmType AlarmType enum
     */
    public static final void alarm(final Context context, final IReservationConstant.ReservationType reservationType, final IReservationConstant.AlarmType alarmType)
    {
        // Any null argument ends the call silently; AlarmType.NONE is logged as a warning before
        // returning.
        if ((context == null) || (reservationType == null) || (alarmType == null)) {
            return;
        }

        if (IReservationConstant.AlarmType.NONE.equals(alarmType)) {
            Logger.w("Alarm Type is <NONE>.");
            return;
        }

        Logger.d("Alarm { Context = [%1$s], ReservationType = [%2$s], AlarmType = [%3$s] }", context, reservationType, alarmType);

        // Deferred action that posts the persistent, non-clearable alarm notification. It runs
        // either at once or only after the ringtone notification has been shown and cancelled,
        // depending on SDK level and on whether there is a sound.
        final jp.quavirel.px01.stationtv.commonLib.IDelegate.IAction notifyAction = new jp.quavirel.px01.stationtv.commonLib.IDelegate.IAction() {
            @Override
            public void invoke() {
                // Anonymous Builder subclass whose instance initializer does all the work: the
                // notification is configured, built and posted while the object is constructed,
                // and the builder itself is then dropped.
                new Notification.Builder(context) {
                    {
                        final int iconResId = reservationType.getIconResourceId();
                        final String title = context.getString(reservationType.getTitleResourceId());
                        final String message = context.getString(alarmType.getResourceId(reservationType));
                        int notificationId = 0;
                        setTicker(message);
                        setContentTitle(title);
                        setContentText(message);
                        setOngoing(true);
                        // Both the channel and the priority are set. The channel routes the
                        // notification on O and later, and PRIORITY_MAX ranks it on Lollipop
                        // through Nougat; each helper does nothing outside its range.
                        prepareReservationChannel(context, this);
                        NotificationUtility.setPriority(this, Notification.PRIORITY_MAX);
                        // WATCH alarms get their own id and the content intent from
                        // IntentFactory.createEmpty, and they also call ReservationUtility.wakeUp.
                        // Every other type shares NOTIFICATION_ID with alert and gets the launcher
                        // intent.
                        switch (reservationType) {
                            case WATCH:
                                notificationId = NOTIFICATION_ID_WATCH;
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    setSmallIcon(0);
                                }
                                else {
                                    setSmallIcon(iconResId);
                                }
                                ReservationUtility.wakeUp(context);
                                setEmptyIntent(context, this, IIntentConstant.RESERVATION_NOTIFICATION_REQUEST_CODE);
                                break;
                            default:
                                notificationId = NOTIFICATION_ID;
                                setSmallIcon(iconResId);
                                setLauncherIntent(context, this, IIntentConstant.RESERVATION_NOTIFICATION_REQUEST_CODE);
                                break;
                        }

                        final Notification notification = buildForBigText(this, title, message, null);
                        // FLAG_NO_CLEAR together with setOngoing keeps the user from swiping the
                        // alarm away; it stays until its id is cancelled or posted over.
                        notification.flags |= Notification.FLAG_NO_CLEAR;
                        NotificationUtility.notify(context, notificationId, notification);
                    }
                };
            }
        };

        // アプリ通知
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android M the visible alarm is posted first, and the ringtone notification
            // follows at once, independent of it.
            notifyAction.invoke();

            final IReservationConstant.ReservationType.NotificationInfo soundInfo = reservationType.getNotificationInfo(context, alarmType);
            Logger.d(soundInfo.toString());

            // No sound is configured for this reservation and alarm type, so the visible
            // notification is all that is shown.
            if (IReservationConstant.ReservationType.NotificationInfo.isNone(soundInfo)) {
                return;
            }

            // アラーム音出力
            new Notification.Builder(context) {
                {
                    final int defaults = soundInfo.getDefaults();
                    final Uri sound = soundInfo.getSound();
                    final int streamType = soundInfo.getAudioStreamType();

                    // Sound-only notification under NOTIFICATION_ID_RINGTONE. setDefaults applies
                    // the info's default flags, and the custom sound is added only when
                    // CustomUtility.CanOutputAlarmSound allows it. The scheduler cancels it two
                    // seconds later.
                    setSmallIcon(0);
                    setDefaults(defaults);
                    if (CustomUtility.CanOutputAlarmSound(context)) {
                        NotificationUtility.setSound(this, sound, streamType);
                    }

                    NotificationUtility.notify(context, NOTIFICATION_ID_RINGTONE, NotificationUtility.build(this));
                    cancelWithDelay(context, NOTIFICATION_ID_RINGTONE, 2, TimeUnit.SECONDS);
                }
            };
        }
        else {
            // From Android M on, when there is a sound, the order is reversed: the ringtone
            // notification comes first, and the persistent alarm is posted only after the ringtone
            // is cancelled.
            final IReservationConstant.ReservationType.NotificationInfo soundInfo = reservationType.getNotificationInfo(context, alarmType);
            Logger.d(soundInfo.toString());
            // 音は出さない
            if (IReservationConstant.ReservationType.NotificationInfo.isNone(soundInfo)) {
                notifyAction.invoke();
            }
            else {
                // アラーム音出力
                int notificationId = 0;
                // Picks the same id that notifyAction will post under for this reservation type:
                // WATCH or NOTIFICATION_ID.
                switch (reservationType) {
                    case WATCH:
                        notificationId = NOTIFICATION_ID_WATCH;
                        break;
                    default:
                        notificationId = NOTIFICATION_ID;
                        break;
                }
                // Removes any alarm already shown for this type, so only the ringtone notification
                // is visible until notifyAction reposts the id.
                cancel(context, notificationId);
                new Notification.Builder(context) {
                    {
                        final int defaults = soundInfo.getDefaults();
                        final Uri sound = soundInfo.getSound();
                        final int streamType = soundInfo.getAudioStreamType();

                        final String title = context.getString(reservationType.getTitleResourceId());
                        final String message = context.getString(alarmType.getResourceId(reservationType));
                        setTicker(message);
                        setContentTitle(title);
                        setContentText(message);
                        setOngoing(true);
                        // Unlike the pre-M path, this ringtone notification carries the title, the
                        // message and a fixed standby icon, so it is readable while it is shown.
                        setSmallIcon(R.drawable.ic_status_viewreservehstandby);
                        setDefaults(defaults);
                        if (CustomUtility.CanOutputAlarmSound(context)) {
                            NotificationUtility.setSound(this, sound, streamType);
                        }

                        final Notification notification = buildForBigText(this, title, message, null);
                        prepareReservationAlarmChannel(context, this, soundInfo);
                        NotificationUtility.notify(context, NOTIFICATION_ID_RINGTONE, notification);

                        // Delay before the ringtone is cancelled and notifyAction runs: 2 seconds
                        // below O and 2900 ms on O and later. Both the cancel and the action run
                        // on the scheduler's thread, not the caller's.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            cancelWithDelayAndAction(context, NOTIFICATION_ID_RINGTONE, 2, TimeUnit.SECONDS, notifyAction);
                        } else {
                            cancelWithDelayAndAction(context, NOTIFICATION_ID_RINGTONE, 2900, TimeUnit.MILLISECONDS, notifyAction);
                        }
                    }
                };
            }
        }
    }

    /**
     * <div lang="ja">音を設定します。</div>
     * <div lang="en"></div>
     * @param builder Android Notification Builder
     * @param sound 通知音
     * @param streamType ストリームタイプ
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setSound(Notification.Builder builder, Uri sound, int streamType)
    {
        // A null builder or sound logs a warning and leaves the builder as it is, so whatever
        // setDefaults applied still stands.
        if (builder == null) {
            Logger.w("builder == null");
            return;
        }
        if (sound == null) {
            Logger.w("sound == null");
            return;
        }

        // Before Lollipop, the stream-type overload of setSound is used as given.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.setSound(sound, streamType);
            return;
        }

        // On O and later the notification channel supplies the sound, so nothing is set on the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }

        final AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Lollipop through Nougat: maps the stream constant to an AudioAttributes usage. For
        // example, STREAM_ALARM becomes USAGE_ALARM, the same usage the alarm channel uses, and
        // any value not listed falls to USAGE_UNKNOWN.
        switch (streamType) {
            case AudioManager.STREAM_VOICE_CALL:
                attrBuilder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION); // 出力ストリームタイプ
                break;
            case AudioManager.STREAM_SYSTEM:
                attrBuilder.setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT);
                break;
            case AudioManager.STREAM_RING:
                attrBuilder.setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE);
                break;
            case AudioManager.STREAM_MUSIC:
                attrBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
                break;
            case AudioManager.STREAM_ALARM:
                attrBuilder.setUsage(AudioAttributes.USAGE_ALARM);
                break;
            case AudioManager.STREAM_NOTIFICATION:
                attrBuilder.setUsage(AudioAttributes.USAGE_NOTIFICATION);
                break;
            case AudioManager.STREAM_DTMF:
                attrBuilder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING);
                break;
            default:
                attrBuilder.setUsage(AudioAttributes.USAGE_UNKNOWN);
                break;
        }
        final AudioAttributes attr = attrBuilder.build();
        builder.setSound(sound, attr);
    }

    /**
     * <div lang="ja">アラート通知を行います。</div>
     * <div lang="en"></div>
     * @param context Android Context
     * @param failState FailState enum
     */
    public static final void alert(final Context context, final IReservationConstant.FailState failState)
    {
        // Fail states listed in sIgnoreState, among them SUCCEED and the WATCH states, produce no
        // notification.
        if ((context == null) || (failState == null) || sIgnoreState.contains(failState)) {
            return;
        }

        Logger.d("Alert { Context = [%1$s], FailState = [%2$s] }", context, failState);

        new Notification.Builder(context) {
            {
                final String title = context.getString(R.string.nb_title_reservation_rec_warning);
                final String message = failState.getNotificationText();
                setSmallIcon(R.drawable.ic_status_alart);
                setTicker(title);
                setContentTitle(title);
                setContentText(message);
                setOngoing(true);
                prepareReservationChannel(context, this);
                NotificationUtility.setPriority(this, Notification.PRIORITY_MAX);
                setLauncherIntent(context, this, IIntentConstant.RESERVATION_NOTIFICATION_REQUEST_CODE);

                final Notification notification = buildForBigText(this, title, message, null);
                notification.flags |= Notification.FLAG_NO_CLEAR;
                // Posted under NOTIFICATION_ID, so it replaces any non-watch alarm;
                // cancel(Context) removes it.
                NotificationUtility.notify(context, NOTIFICATION_ID, notification);
            }
        };
    }

    /**
     * <div lang="ja">録画時のステータス通知を行います。</div>
     * <div lang="en"></div>
     * @param context Android Context
     * @param recordingType RecordingType enum
     * @param segmentType SegmentType enum
     * @param message 通知メッセージ
     */
    public static final void recording(
        final Context context,
        final IReservationConstant.RecordingType recordingType,
        final IReservationConstant.SegmentType segmentType,
        final String message)
    {
        // Shortcut that shows both the status notification and the toast, after passing message
        // through AppUtility.changeUnicodeString. The full overload uses the message exactly as
        // given.
        recording(
            context,
            recordingType,
            segmentType,
            AppUtility.changeUnicodeString(message),
            EnumSet.of(NotificationType.STATUS, NotificationType.TOAST));
    }

    /**
     * <div lang="ja">録画時のステータス通知を行います。</div>
     * <div lang="en"></div>
     * @param context Android Context
     * @param recordingType RecordingType enum
     * @param segmentType SegmentType enum
     * @param message 通知メッセージ
     * @param notificationTypes NotificationType enum
     */
    public static final void recording(
        final Context context,
        final IReservationConstant.RecordingType recordingType,
        final IReservationConstant.SegmentType segmentType,
        final String message,
        final EnumSet<NotificationType> notificationTypes)
    {
        // A null or empty notificationTypes set means there is nothing to show, so it ends the
        // call like the null checks.
        if ((context == null) || (recordingType == null) || (segmentType == null) || (notificationTypes == null) || (notificationTypes.size() == 0)) {
            return;
        }

        if (notificationTypes.contains(NotificationType.STATUS)) {
            // For the Reservation recording type, the general reservation notification and the
            // ringtone notification are cleared first, so the recording status is shown without
            // them.
            if (IReservationConstant.RecordingType.Reservation.equals(recordingType)) {
                cancel(context);
            }

            new Notification.Builder(context) {
                {
                    final String title = context.getString(recordingType.getTitleResourceId(segmentType));
                    setSmallIcon(recordingType.getIconResourceId(segmentType));
                    setTicker(title);
                    setContentTitle(title);
                    setContentText(message);
                    setOngoing(true);
                    prepareReservationChannel(context, this);
                    NotificationUtility.setPriority(this, Notification.PRIORITY_MAX);
                    setLauncherIntent(context, this, IIntentConstant.RESERVATION_NOTIFICATION_REQUEST_CODE);

                    final Notification notification = buildForBigText(this, title, message, null);
                    notification.flags |= Notification.FLAG_NO_CLEAR;
                    // Recording has its own id, so alarm and alert posts never replace it. It is
                    // removed by cancelRecording, cancelAll or recordingStopped.
                    NotificationUtility.notify(context, NOTIFICATION_ID_RECORDING, notification);
                }
            };

        }

        if (notificationTypes.contains(NotificationType.TOAST)) {
            int id = 0;
            // FULLSEG uses its string resource directly; every other segment type passes through
            // ResourceResolver.getId first.
            switch (segmentType) {
                case FULLSEG:
                    id = R.string.toast_info_start_record_fullseg;
                    break;
                default:
                    id = ResourceResolver.getId(R.string.toast_info_start_record_oneseg);
                    break;
            }
            Toaster.showLong(context, id);
        }
    }

    /**
     * <div lang="ja">録画停止のステータス通知を行います。</div>
     * <div lang="en"></div>
     * @param context
     * @param recordingType
     * @param failState
     * @param segmentType
     */
    public static final void recordingStopped(
        final Context context,
        final IReservationConstant.RecordingType recordingType,
        final IReservationConstant.FailState failState,
        final IReservationConstant.SegmentType segmentType)
    {
        if ((context == null) || (recordingType == null) || (failState == null) || (segmentType == null)) {
            return;
        }

        // Removes the recording status notification, then shows the fail state's toast text for
        // this segment type.
        cancelRecording(context);
        Toaster.showLong(context, failState.getToastText(segmentType));
    }

    /**
     * <div lang="ja">通知のクリアを行います。</div>
     * <div lang="en">Cancel notification.</div>
     * @param context     Android Context.
     */
    public static final void cancel(final Context context)
    {
        // Clears the general reservation notification and the ringtone notification, leaving the
        // watch and recording ones shown.
        cancel(context, NOTIFICATION_ID);
        cancelRingtone(context);
    }

    /**
     * <div lang="ja">通知のクリアを行います。</div>
     * <div lang="en">Cancel notification.</div>
     * @param context     Android Context.
     */
    public static final void cancelWatch(final Context context)
    {
        // Watch counterpart of cancel(Context); both clear the ringtone id, since alarms of either
        // kind post under it.
        cancel(context, NOTIFICATION_ID_WATCH);
        cancelRingtone(context);
    }

    /**
     * <div lang="ja">録音の通知クリアを行います。</div>
     * <div lang="en"></div>
     * @param context     Android Context.
     */
    public static final void cancelRecording(final Context context)
    {
        cancel(context, NOTIFICATION_ID_RECORDING);
    }

    /**
     * <div lang="ja">すべての通知をクリアします。</div>
     * <div lang="en"></div>
     * @param context     Android Context
     */
    public static final void cancelAll(final Context context)
    {
        // Covers all four ids of this class. The ringtone id is cancelled twice, which is
        // harmless, because cancelling an id with nothing shown has no effect.
        cancel(context);
        cancelWatch(context);
        cancelRecording(context);
    }

    /**
     * <div lang="ja">通知のインテントを設定します。</div>
     * <div lang="en"></div>
     * @param context Android Context
     * @param builder Android Notification Builder
     * @param requestCode インテントのリクエストコード
     */
    public static final void setEmptyIntent(final Context context, final Notification.Builder builder, final int requestCode)
    {
        // Null arguments throw NullPointerException here, rather than returning quietly as the
        // posting methods do.
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (builder == null) {
            throw new NullPointerException("Builder Object is null.");
        }
        final Intent contentIntent = IntentFactory.createEmpty(context, IReservationConstant.Transition.NOTIFICATION);
        builder.setContentIntent(
            IntentHelper.getPendingIntent(
                context,
                IReservationConstant.IntentType.ACTIVITIES,
                PendingIntent.FLAG_UPDATE_CURRENT,
                requestCode,
                contentIntent));
    }

    /**
     * <div lang="ja">通知のインテントを設定します。</div>
     * <div lang="en"></div>
     * @param context Android Context
     * @param builder Android Notification Builder
     * @param requestCode インテントのリクエストコード
     */
    public static final void setLauncherIntent(final Context context, final Notification.Builder builder, final int requestCode)
    {
        if (context == null) {
            throw new NullPointerException("Context Object is null.");
        }
        if (builder == null) {
            throw new NullPointerException("Builder Object is null.");
        }
        // Same as setEmptyIntent except that the intent comes from IntentFactory.createLauncher;
        // alert, recording and non-watch alarms use this one.
        final Intent contentIntent = IntentFactory.createLauncher(context, IReservationConstant.Transition.NOTIFICATION);
        builder.setContentIntent(
            IntentHelper.getPendingIntent(
                context,
                IReservationConstant.IntentType.ACTIVITIES,
                PendingIntent.FLAG_UPDATE_CURRENT,
                requestCode,
                contentIntent));
    }

    /**
     * <div lang="ja">
     * minapi=16 より低いバージョンAndroid OSに対応するため、Builder#build() 互換メソッド。
     * </div>
     * <div lang="en">
     * </div>
     * @param builder Android Notification Builder
     * @return Android Notification object
     */
    public static final Notification build(final Notification.Builder builder)
    {
        // A null builder gives null, which notify then logs and ignores.
        if (builder == null) {
            return null;
        }

        // API 15 and below lack Builder.build(), so the older getNotification() is used.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return builder.getNotification();
        }
        else {
            return builder.build();
        }
    }

    /**
     * <div lang="ja">
     * minapi=16 より低いバージョンAndroid OSに対応するため、BigTextStyle#build() 互換メソッド。
     * </div>
     * <div lang="en">
     * </div>
     * @param builder Android Notification Builder
     * @param title タイトルテキスト
     * @param text テキスト
     * @param summary サマリーテキスト
     * @return Android Notification object
     */
    public static final Notification buildForBigText(final Notification.Builder builder, final String title, final String text, final String summary)
    {
        if (builder == null) {
            return null;
        }

        // BigTextStyle needs API 16, so older systems get the plain notification, with title and
        // text taken from the builder alone.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return build(builder);
        }
        else {
            // The style wraps the builder, and its build() produces the whole notification with
            // the full text in the expanded view. Every caller here passes a null summary.
            final Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle(builder);
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(text);
            bigTextStyle.setSummaryText(summary);
            return bigTextStyle.build();
        }
    }

    // 通知
    private static final void notify(final Context context, final int id, final Notification notification)
    {
        // A missing context or notification, and a null manager from ServiceLocator, are each
        // logged as a warning, and nothing is posted.
        if ((context == null) || (notification == null)) {
            Logger.w("%s == null", ((context == null) ? "context" : "notification"));
            return;
        }

        final NotificationManager manager = ServiceLocator.getNotificationManager(context);
        if (manager == null) {
            Logger.w("manager == null");
            return;
        }

        // Any notification under this id is removed before the new one is posted, so the new one
        // starts afresh rather than updating in place.
        manager.cancel(id);
        manager.notify(id, notification);
        Logger.d(LOG_TEXT_NOTIFY, id, notification);
    }

    // アラーム音の通知をクリア
    private static final void cancelRingtone(final Context context)
    {
        cancel(context, NOTIFICATION_ID_RINGTONE);
    }

    // 通知を遅延クリア
    private static final void cancelWithDelay(final Context context, final int id, final long delay, final TimeUnit unit)
    {
        // A null context or unit drops the request, and the notification then stays until
        // something else cancels its id. Otherwise the cancel runs later on the service from
        // ThreadManager.getService().
        if ((context == null) || (unit == null)) {
            return;
        }
        ThreadManager.getService().schedule(
            new Runnable() {
                @Override
                public final void run() { cancel(context, id); }
            },
            delay, unit);
    }

    // 通知を遅延クリア (遅延クリア後に遅延処理を行います)
    private static final void cancelWithDelayAndAction(final Context context, final int id, final long delay, final TimeUnit unit, final jp.quavirel.px01.stationtv.commonLib.IDelegate.IAction action)
    {
        // Cancels first and then invokes action on the scheduler's thread; this is what hands over
        // from the ringtone notification to the persistent alarm. Any null argument means neither
        // step happens.
        if ((context == null) || (unit == null) || (action == null)) {
            return;
        }

        ThreadManager.getService().schedule(
            new Runnable() {
                @Override
                public final void run() {
                    cancel(context, id);
                    action.invoke();
                }
            },
            delay, unit);
    }

    // 通知を解除
    private static final void cancel(final Context context, final int id)
    {
        // Cancelling an id with nothing shown has no effect, so callers may clear ids freely.
        if (context == null) {
            return;
        }
        final NotificationManager manager = ServiceLocator.getNotificationManager(context);
        manager.cancel(id);
        Logger.d(LOG_TEXT_CANCEL, id);
    }

    public static void setPriority(final Notification.Builder builder, int priority) {
        if (builder == null) {
            return;
        }

        // Notification.Priority
        Logger.d("Check Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        // Priority is applied only on Lollipop through Nougat. From O on, the channel's importance
        // governs instead, and earlier versions are skipped as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(priority);
        }
    }

    /**
     * Fail states for which alert posts nothing.
     */
    private static final EnumSet<IReservationConstant.FailState> sIgnoreState = EnumSet.of(
        IReservationConstant.FailState.UNKNOWN,
        IReservationConstant.FailState.WATCH,
        IReservationConstant.FailState.WATCH_SCANNING_CHANNELS,
        IReservationConstant.FailState.WATCH_DELETING_CONTENTS,
        IReservationConstant.FailState.SUCCEED);

    /**
     * <div lang="ja">[内部向け] 表示通知。</div>
     * <div lang="en">[For internal] The informations of notification.</div>
     */
    public enum NotificationType
    {
        /** <div lang="ja">録画中の通知.</div> */
        STATUS,
        /** <div lang="ja">録画中のメッセージ、Android Toasterで表示。</div> */
        TOAST,
    }

    private NotificationUtility() { /* Do nothing */ }
}

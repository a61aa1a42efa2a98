/*
 * Checks, under Robolectric, what NotificationUtility and NotificationWarningUtility post to the
 * shadow notification manager. It covers alarm and alert texts, the ringtone-then-alarm handover
 * for watch reservations, the recording status with its toasts, and which cancel call removes
 * which notifications. The fixed negative ids near Integer.MIN_VALUE are the ids the assertions
 * expect each kind of notification under. Robolectric gives each test a fresh application, so
 * manager sizes count only what that test posted.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.AlarmType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.FailState;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.RecordingType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilityTest {

    /**
     * Id the tests expect for alarms and alerts that have no id of their own; the others count up
     * from it by one.
     */
    private static final int ID = -Integer.MAX_VALUE;
    private static final int ID_RINGTONE = -(Integer.MAX_VALUE - 1);
    private static final int ID_WATCH = -(Integer.MAX_VALUE - 2);
    private static final int ID_RECORDING = -(Integer.MAX_VALUE - 3);

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager manager =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Returns the EXTRA_TEXT of the notification under id, or null when nothing is posted there,
     * so a test can assert absence and text in one call.
     */
    private String text(int id) {
        Notification notification = manager.getNotification(id);
        return (notification == null) ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void watchAlarmRingsFirstThenPostsTheAlarmAfterTheDelay() throws InterruptedException {
        // A watch start alarm first posts a ringtone notification on the reservation alarm
        // channel, and the watch notification is still absent at that moment.
        NotificationUtility.alarm(context, ReservationType.WATCH, AlarmType.START);
        assertEquals("視聴予約の開始時刻です", text(ID_RINGTONE));
        assertEquals(NotificationUtility.RESERVATION_ALARM_CHANNEL_ID, manager.getNotification(ID_RINGTONE).getChannelId());
        assertNull(manager.getNotification(ID_WATCH));

        // The watch notification comes after a delay in real time, not on the idled looper, so the
        // loop polls up to 50 times at 100 ms, waiting at most about 5 seconds.
        for (int i = 0; (i < 50) && (manager.getNotification(ID_WATCH) == null); i++) {
            Thread.sleep(100);
        }
        assertEquals("視聴予約の開始時刻です", text(ID_WATCH));
        // Once the watch notification is up, the ringtone notification has been removed, so the
        // two never remain together.
        assertNull(manager.getNotification(ID_RINGTONE));
    }

    @Test
    public void recordAlarmPostsAtOnceAndNonePostsNothing() {
        // AlarmType.NONE posts nothing at all, which is why the count is still zero before the
        // record alarm.
        NotificationUtility.alarm(context, ReservationType.WATCH, AlarmType.NONE);
        assertEquals(0, manager.size());

        // A record alarm skips the ringtone step and posts straight under the shared id, leaving
        // exactly one notification.
        NotificationUtility.alarm(context, ReservationType.RECORD, AlarmType.START);
        assertEquals("録画予約の開始時刻です", text(ID));
        assertEquals(1, manager.size());
    }

    @Test
    public void alertPostsTheFailStateTextExceptForIgnoredStates() {
        // Both the channel-scanning state and SUCCEED are ignored by alert, so neither one adds a
        // notification.
        NotificationUtility.alert(context, FailState.WATCH_SCANNING_CHANNELS);
        NotificationUtility.alert(context, FailState.SUCCEED);
        assertEquals(0, manager.size());

        NotificationUtility.alert(context, FailState.RECORDING_STOPPED_CAUSED_BY_STORAGE_FULL);
        assertEquals("保存先の空き容量が不足したため録画を停止しました", text(ID));
    }

    @Test
    public void recordingPostsStatusAndToastPerSegmentAndStoppedRemovesIt() {
        NotificationUtility.recording(context, RecordingType.Reservation, SegmentType.ONESEG, "ニュース〜");
        // The toast and status work is queued on the main looper, so it must be idled before the
        // assertions can see it.
        shadowOf(Looper.getMainLooper()).idle();
        // The wave dash in the given title comes back as a fullwidth tilde, so the posted title is
        // normalized rather than copied as given.
        assertEquals("ニュース～", text(ID_RECORDING));
        assertEquals("ワンセグ録画中", manager.getNotification(ID_RECORDING).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("ワンセグ録画を開始しました", ShadowToast.getTextOfLatestToast());

        // A second recording replaces the status under the same id; its title and toast switch to
        // the full-segment wording.
        NotificationUtility.recording(context, RecordingType.Reservation, SegmentType.FULLSEG, "映画");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("フルセグ録画中", manager.getNotification(ID_RECORDING).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("フルセグ録画を開始しました", ShadowToast.getTextOfLatestToast());

        NotificationUtility.recordingStopped(context, RecordingType.Reservation,
                FailState.RECORDING_STOPPED_CAUSED_BY_USER_OPERATION, SegmentType.FULLSEG);
        // After the stop is processed, the recording status is gone and the toast reports the end
        // for the given segment type.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.getNotification(ID_RECORDING));
        assertEquals("フルセグ録画を終了しました", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCancelRemovesItsOwnNotificationsOnly() {
        // A reservation recording clears the alarm first, so the alarm is posted after it.
        NotificationUtility.recording(context, RecordingType.Reservation, SegmentType.ONESEG, "A");
        NotificationUtility.alarm(context, ReservationType.RECORD, AlarmType.START);
        NotificationWarningUtility.warnLowBattery(context);

        // cancelRecording removes only the recording status; the alarm under the shared id stays.
        NotificationUtility.cancelRecording(context);
        assertNull(manager.getNotification(ID_RECORDING));
        assertNotNull(manager.getNotification(ID));

        // cancelWatch leaves the record alarm alone, and only cancel removes it.
        NotificationUtility.cancelWatch(context);
        assertNotNull(manager.getNotification(ID));
        NotificationUtility.cancel(context);
        assertNull(manager.getNotification(ID));

        NotificationUtility.recording(context, RecordingType.Reservation, SegmentType.ONESEG, "A");
        NotificationUtility.cancelAll(context);
        // Of the new recording status and the battery warning from the start, exactly one
        // notification survives cancelAll.
        assertEquals(1, manager.size());
    }

    @Test
    public void warningsArePostedOnTheWarningChannelAndCancelledTogether() {
        NotificationWarningUtility.warnTempareture(context);
        NotificationWarningUtility.warnLowBattery(context);
        NotificationWarningUtility.warnPowerSaveModeMute(context, "省電力モードのため消音しています");
        // The warning ids run from MAX_VALUE - 99 to MAX_VALUE - 101 in the order the three warn
        // calls are made here, and the power-save text is posted exactly as passed in.
        assertEquals("端末の温度が上昇したため、録画を開始できません", text(-(Integer.MAX_VALUE - 99)));
        assertEquals("電池残量が少ないため、アプリを終了しました", text(-(Integer.MAX_VALUE - 100)));
        assertEquals("省電力モードのため消音しています", text(-(Integer.MAX_VALUE - 101)));
        assertEquals(NotificationUtility.WARN_ALARM_CHANNEL_ID, manager.getNotification(-(Integer.MAX_VALUE - 99)).getChannelId());

        // NotificationWarningUtility.cancelAll clears all three warnings, leaving the manager
        // empty.
        NotificationWarningUtility.cancelAll(context);
        assertEquals(0, manager.size());
    }
}

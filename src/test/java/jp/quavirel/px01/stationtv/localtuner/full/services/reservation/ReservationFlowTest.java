/*
 * Drives ReservationService one intent at a time through handle(). handle() builds a fresh
 * IntentService, lets it handle that single intent and destroys it, then returns only the
 * broadcasts and service starts that the call produced. The tests then check alarms,
 * notifications, toasts and stored recording results through Robolectric shadows and the content
 * resolver. Two end-to-end tests use AndroidHost instead: they move the Robolectric clock past the
 * reservation's times and run every service that the app starts along the way. Reservations are
 * stored with store(), using times taken from the same clock the alarms use.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import jp.co.quavirel.px01.AirTunerService.Message.AirTunerServiceMessageList.Record.RecordStopResult;
import jp.co.quavirel.px01.AirTunerService.custom.AirTunerDBTable;
import jp.quavirel.px01.stationtv.AndroidHost;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.service.AirTunerService;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.AlarmType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.FailState;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.views.AlertWatchActivity;

@RunWith(RobolectricTestRunner.class)
public class ReservationFlowTest {

    /**
     * Notification ids the tests look up: ID for the reservation notice posted on an alarm,
     * ID_WATCH after a watch alarm, and ID_RECORDING while a recording runs.
     */
    private static final int ID = -Integer.MAX_VALUE;
    private static final int ID_WATCH = -(Integer.MAX_VALUE - 2);
    private static final int ID_RECORDING = -(Integer.MAX_VALUE - 3);

    private final AndroidHost host = new AndroidHost();
    /**
     * Both shadows wrap the same system services the app uses, so alarms it sets and notifications
     * it posts show up here.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
    /**
     * Robolectric's broadcast list keeps growing over the whole test; this index marks how much of
     * it earlier handle calls already returned. JUnit builds a new instance for each test method,
     * so it starts at 0 each time.
     */
    private int broadcastsSeen;

    /**
     * Every reservation goes on channel TS.27.1 and uses the one-segment type; only the kind,
     * title, start and length vary. The start time in seconds is narrowed to int, and the new row
     * id is parsed from the last segment of the insert URI.
     */
    private int store(ReservationType type, String title, long start, int duration) {
        LTReservationEntity reservation = new LTReservationEntity(0, type.toNumber(), "TS.27.1", null, title, 1,
                (int) start, duration, 0, 0, "局27", SegmentType.ONESEG.toNumber());
        return Integer.parseInt(LTReservationDataAccess.insert(host.app, reservation).getLastPathSegment());
    }

    /**
     * Seconds on the Robolectric clock, which the app's alarms also use, so a start of now() + 120
     * is expected to become an alarm at (now() + 120) * 1000 ms.
     */
    private long now() {
        return host.now();
    }

    /** ReservationService handles this one intent; returns the intents it sent, in order. */
    private List<Intent> handle(Intent intent) {
        // Only this one intent is handled, and the instance is destroyed afterwards. Any intent
        // the service starts in turn is left in the shadow's started-service list, where the code
        // below reads it.
        Robolectric.buildIntentService(ReservationService.class, intent).create().handleIntent().destroy();
        List<Intent> broadcasts = shadowOf(host.app).getBroadcastIntents();
        // The list is copied, so later broadcasts do not change what this call returns.
        List<Intent> sent = new ArrayList<Intent>(broadcasts.subList(broadcastsSeen, broadcasts.size()));
        broadcastsSeen = broadcasts.size();
        // Services that the receiver started for those broadcasts, and the service's self-start, are left out.
        List<String> actions = new ArrayList<String>();
        for (Intent broadcast : sent) {
            actions.add(broadcast.getAction());
        }
        // The service's start of itself for the foreground is dropped along with receiver-started
        // services, so a test counts only the intents that carry its result.
        actions.add(IIntentConstant.ACTION_START_FOREGROUND_SERVICE_RESERVATION);
        // This loop drains every pending started service, including the ones it drops, so a later
        // host.run does not start them again.
        for (Intent started; (started = shadowOf(host.app).getNextStartedService()) != null;) {
            if (!actions.contains(started.getAction())) {
                sent.add(started);
            }
        }
        // Broadcasts come first, in the order they were sent, followed by the service starts that
        // were kept.
        return sent;
    }

    @Test
    public void reentryArmsOneAlarmForTheReservationThatStartsNext() {
        // With no reservations stored, reentry sends nothing and arms no alarm.
        assertEquals(0, handle(IntentFactory.createReentry(host.app, Transition.UNKNOWN)).size());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Three rows: one 600 s ahead, one 120 s ahead, and one that started 100 s ago. Only the
        // 120 s watch row should get the single alarm, so both the row that starts later and the
        // row already past are passed over.
        store(ReservationType.RECORD, "後", now() + 600, 60);
        int watch = store(ReservationType.WATCH, "次", now() + 120, 60);
        store(ReservationType.RECORD, "前", now() - 100, 60);
        host.send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent alarm = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(ReservationType.WATCH.name(), alarm.getType());
        assertEquals(watch, IntentHelper.getRowId(alarm));
        assertEquals((now() + 120) * 1000L, alarms.peekNextScheduledAlarm().triggerAtTime);

        // A record row 60 s ahead now starts first. After the time-change broadcast there is still
        // exactly one alarm, and it now points to this row, so re-arming replaces the alarm
        // instead of adding another.
        int record = store(ReservationType.RECORD, "すぐ", now() + 60, 60);
        host.send(new Intent(Intent.ACTION_TIME_CHANGED));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(record, IntentHelper.getRowId(shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent()));
    }

    @Test
    public void alarmNotifiesAsksForValidationThenReentryAndAlertsAFailure() {
        int id = store(ReservationType.RECORD, "ニュース", now() + 60, 60);
        // A START alarm for a stored row posts the start notice under ID and sends two intents, in
        // order: a request to validate the row for execution, then a reentry.
        List<Intent> sent = handle(IntentFactory.createAlarm(host.app, ReservationType.RECORD, id, AlarmType.START, FailState.SUCCEED, Transition.UNKNOWN));
        assertEquals("録画予約の開始時刻です", notifications.getNotification(ID).extras.getCharSequence("android.text").toString());
        assertEquals(2, sent.size());
        assertEquals(IIntentConstant.ACTION_VALIDATE_FOR_EXECUTE, sent.get(0).getAction());
        assertEquals(id, IntentHelper.getRowId(sent.get(0)));
        assertEquals(IIntentConstant.ACTION_REENTRY, sent.get(1).getAction());

        // A failure state alarm with AlarmType.NONE rewrites the same notification with the
        // failure text and sends only the reentry, not a validation.
        sent = handle(IntentFactory.createAlarm(host.app, ReservationType.RECORD, id, AlarmType.NONE,
                FailState.RECORDING_STOPPED_CAUSED_BY_SIGNAL_LOST, Transition.UNKNOWN));
        assertEquals("電波を受信できないため録画を停止しました", notifications.getNotification(ID).extras.getCharSequence("android.text").toString());
        assertEquals(1, sent.size());
        assertEquals(IIntentConstant.ACTION_REENTRY, sent.get(0).getAction());
    }

    @Test
    public void validationSendsConflictPreparationOrExecution() {
        // Row 999 was never stored, so validation finds nothing and sends nothing.
        assertEquals(0, handle(IntentFactory.createValidateForExecute(host.app, ReservationType.RECORD, 999, false, Transition.UNKNOWN)).size());

        // The watch runs from now+60 to now+660 and the record from now+300 to now+900, so they
        // overlap by 360 s. With the flag false, validating the watch sends a conflict notice for
        // the watch row, marked as a cancel.
        int watch = store(ReservationType.WATCH, "視聴", now() + 60, 600);
        int record = store(ReservationType.RECORD, "録画", now() + 300, 600);
        List<Intent> sent = handle(IntentFactory.createValidateForExecute(host.app, ReservationType.WATCH, watch, false, Transition.UNKNOWN));
        assertEquals(IIntentConstant.ACTION_NOTIFY_CONFLICT, sent.get(0).getAction());
        assertEquals(watch, IntentHelper.getRowId(sent.get(0)));
        assertTrue(IntentHelper.isCancel(sent.get(0)));

        // The same overlapping rows with the flag true: the watch goes on to preparation, and the
        // record is sent straight to execution with its row id.
        sent = handle(IntentFactory.createValidateForExecute(host.app, ReservationType.WATCH, watch, true, Transition.UNKNOWN));
        assertEquals(IIntentConstant.ACTION_NOTIFY_PREPARE_FOR_WATCH, sent.get(0).getAction());
        sent = handle(IntentFactory.createValidateForExecute(host.app, ReservationType.RECORD, record, true, Transition.UNKNOWN));
        assertEquals(IIntentConstant.ACTION_EXECUTE, sent.get(0).getAction());
        assertEquals(record, IntentHelper.getStartInfo(sent.get(0)).getRowId());
    }

    @Test
    public void executeBeginsAWatchOrStartsTheTunerRecording() {
        // Execution needs no stored row, because everything it uses travels in the
        // ReservationStartInfo; row ids 4 and 5 exist only in these objects.
        ReservationStartInfo watch = new ReservationStartInfo(4, ReservationType.WATCH, "TS.27.1", "局27", "視聴", 0, 60, SegmentType.ONESEG);
        List<Intent> sent = handle(IntentFactory.createExecute(host.app, ReservationType.WATCH, watch, true, Transition.UNKNOWN));
        assertEquals(IIntentConstant.ACTION_NOTIFY_BEGIN_WATCH, sent.get(0).getAction());

        ReservationStartInfo record = new ReservationStartInfo(5, ReservationType.RECORD, "TS.27.1", "局27", "録画", 0, 60, SegmentType.ONESEG);
        // A recording is expected to start AirTunerService with the row id and the start info, and
        // to post the recording notification under ID_RECORDING.
        sent = handle(IntentFactory.createExecute(host.app, ReservationType.RECORD, record, false, Transition.UNKNOWN));
        assertEquals(AirTunerService.class.getName(), sent.get(0).getComponent().getClassName());
        assertEquals(5, IntentHelper.getRowId(sent.get(0)));
        assertEquals("録画", IntentHelper.getStartInfo(sent.get(0)).getTitle());
        assertNotNull(notifications.getNotification(ID_RECORDING));
    }

    @Test
    public void startPendingRecordingExecutesTheStoredReservationOnly() {
        // The pending-recording broadcast carries only a row id under "reservation_id"; an unknown
        // id sends nothing, and a stored one is turned into an execute intent for that row.
        assertEquals(0, handle(new Intent(IIntentConstant.ACTION_NOTIFY_START_PENDING_RECORDING).putExtra("reservation_id", 999)).size());

        int id = store(ReservationType.RECORD, "録画", now(), 60);
        List<Intent> sent = handle(new Intent(IIntentConstant.ACTION_NOTIFY_START_PENDING_RECORDING).putExtra("reservation_id", id));
        assertEquals(IIntentConstant.ACTION_EXECUTE, sent.get(0).getAction());
        assertEquals(id, IntentHelper.getStartInfo(sent.get(0)).getRowId());
    }

    @Test
    public void stopReportBecomesStopRecordingWithItsFailState() {
        // The same report intent is reused; the second putExtra overwrites the tuner's stop
        // result. SUCCESS is expected to map to a stop by user operation, and STORAGE_FULL to a
        // stop caused by full storage.
        Intent report = new Intent(IIntentConstant.ACTION_NOTIFY_STOP_RECORDING).putExtra("reservation_id", 5)
                .putExtra("stop_recording_result", RecordStopResult.SUCCESS.toValue());
        Intent stop = handle(report).get(0);
        assertEquals(IIntentConstant.ACTION_STOP_RECORDING, stop.getAction());
        assertEquals(5, IntentHelper.getRowId(stop));
        assertEquals(FailState.RECORDING_STOPPED_CAUSED_BY_USER_OPERATION, IntentHelper.getFailState(stop));

        report.putExtra("stop_recording_result", RecordStopResult.STORAGE_FULL.toValue());
        assertEquals(FailState.RECORDING_STOPPED_CAUSED_BY_STORAGE_FULL, IntentHelper.getFailState(handle(report).get(0)));
    }

    @Test
    public void stopRecordingStopsTheTunerShowsTheToastAndKeepsAResult() {
        int id = store(ReservationType.RECORD, "ドラマ", now(), 60);
        // Stopping is expected to send AirTunerService the row id without any start info; the stop
        // is told apart from a start by the missing start info.
        Intent tuner = handle(IntentFactory.createStopRecording(host.app, id, FailState.RECORDING_STOPPED_CAUSED_BY_USER_OPERATION, Transition.UNKNOWN)).get(0);
        assertEquals(AirTunerService.class.getName(), tuner.getComponent().getClassName());
        assertEquals(id, IntentHelper.getRowId(tuner));
        assertNull(IntentHelper.getStartInfo(tuner));
        // After handle, host.run finishes the remaining work on the main looper and in services.
        // The end toast and exactly one stored recording result carrying the reservation's title
        // are expected afterwards.
        host.run();
        assertEquals("ワンセグ録画を終了しました", ShadowToast.getTextOfLatestToast());
        assertEquals("ドラマ", resultTitle());
    }

    @Test
    public void terminateAndShutdownClearTheReservationNotifications() {
        // Row 1 is an id only, with no stored row; the test checks only that terminate leaves no
        // notifications.
        handle(IntentFactory.createAlarm(host.app, ReservationType.RECORD, 1, AlarmType.START, FailState.SUCCEED, Transition.UNKNOWN));
        handle(IntentFactory.createTerminate(host.app, Transition.UNKNOWN));
        assertEquals(0, notifications.size());

        handle(IntentFactory.createAlarm(host.app, ReservationType.RECORD, 1, AlarmType.START, FailState.SUCCEED, Transition.UNKNOWN));
        // The shutdown broadcast goes through AndroidHost, so the receiver and any service it
        // starts run before the count is read.
        host.send(new Intent(Intent.ACTION_SHUTDOWN));
        assertEquals(0, notifications.size());
    }

    @Test
    public void recordReservationRunsEndToEnd() {
        // The scanned channel row for TS.27.1 matches the channel the stored reservation uses. The
        // reservation starts 60 s ahead and lasts 120 s.
        host.scanChannel("TS.27.1", "局27", 1, 0x400, 27);
        store(ReservationType.RECORD, "ニュース", now() + 60, 120);
        host.send(IntentFactory.createReentry(host.app, Transition.UNKNOWN));

        // 61 s passes the start at 60 s, so the alarm fires and the recording begins with its
        // notification and start toast. Another 120 s brings the clock to 181 s, past the end at
        // 180 s.
        host.advance(Duration.ofSeconds(61));
        assertEquals("ニュース", notifications.getNotification(ID_RECORDING).extras.getCharSequence("android.text").toString());
        assertEquals("ワンセグ録画を開始しました", ShadowToast.getTextOfLatestToast());

        host.advance(Duration.ofSeconds(120));
        assertNull(notifications.getNotification(ID_RECORDING));
        assertEquals("ワンセグ録画を終了しました", ShadowToast.getTextOfLatestToast());
        assertEquals("ニュース", resultTitle());
    }

    @Test
    public void watchReservationReachesTheWatchAlert() throws InterruptedException {
        store(ReservationType.WATCH, "ドラマ", now() + 60, 120);
        host.send(IntentFactory.createReentry(host.app, Transition.UNKNOWN));
        // Advancing past the start fires the watch alarm, which is expected to start
        // AlertWatchActivity carrying the start info.
        host.advance(Duration.ofSeconds(61));

        Intent alert = shadowOf(host.app).getNextStartedActivity();
        assertEquals(AlertWatchActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals("ドラマ", IntentHelper.getStartInfo(alert).getTitle());
        // The watch alarm notification follows the ringtone after a short real-time delay.
        for (int i = 0; (i < 50) && (notifications.getNotification(ID_WATCH) == null); i++) {
            Thread.sleep(100);
        }
        assertNotNull(notifications.getNotification(ID_WATCH));
    }

    /**
     * Expects exactly one recording result row and returns its title; try-with-resources closes
     * the cursor even when the assertion fails.
     */
    private String resultTitle() {
        try (Cursor cursor = host.app.getContentResolver().query(AirTunerDBTable.RecResult.CONTENT_URI,
                new String[] { "reservationTitle" }, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}

/*
 * Runs reservation flows end to end through AndroidHost and checks the screen each one opens. It
 * covers the watch-prepare and conflict alerts with the broadcasts their buttons send, and the
 * views opened by guide and vendor actions. Each test queues work on the host, then screen() runs
 * it and builds the last activity started, so something must be triggered before screen() is
 * called. lastBroadcast() reads what a button sent, and store() saves reservations through
 * LTReservationDataAccess to be found later by row id.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.quavirel.px01.stationtv.AndroidHost;
import jp.quavirel.px01.stationtv.localtuner.full.LTFirstActivity;
import jp.quavirel.px01.stationtv.localtuner.full.LTStationChannelManager;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.IntentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    private final AndroidHost host = new AndroidHost();

    /** Runs what the app started and opens the activity that it started last. */
    @SuppressWarnings("unchecked")
    private Activity screen() throws ClassNotFoundException {
        host.run();
        Intent started = null;
        // Drains every started activity and keeps only the last one, because earlier starts in the
        // same run are stepping stones.
        for (Intent next; (next = shadowOf(host.app).getNextStartedActivity()) != null;) {
            started = next;
        }
        // The activity class is loaded by the name in the started intent's component and built
        // with that intent; setup() takes it to the resumed state so its views can be read and
        // clicked.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent lastBroadcast() {
        List<Intent> broadcasts = shadowOf(host.app).getBroadcastIntents();
        // Throws if nothing was broadcast, so a button that sends nothing fails the test here.
        return broadcasts.get(broadcasts.size() - 1);
    }

    /**
     * Saves a one-segment record reservation titled as given and returns its row id, parsed from
     * the last path segment of the inserted URI.
     */
    private int store(String title) {
        LTReservationEntity reservation = new LTReservationEntity(0, ReservationType.RECORD.toNumber(), "TS.27.1", null, title, 1,
                0, 60, 0, 0, "局27", SegmentType.ONESEG.toNumber());
        return Integer.parseInt(LTReservationDataAccess.insert(host.app, reservation).getLastPathSegment());
    }

    @Test
    public void prepareForWatchShowsTheAlertWhoseButtonsExecuteOrCancel() throws Exception {
        ReservationStartInfo info = new ReservationStartInfo(8, ReservationType.WATCH, "TS.27.1", "局27", "ドラマ", 0, 60, SegmentType.ONESEG);
        // The prepare-for-watch intent is sent as a service intent for reservation 8, which the
        // alert then shows as the station name and the title on two lines.
        ReservationUtility.transfer(host.app, IntentType.SERVICE, IntentFactory.createNotifyPrepareForWatch(host.app, info, false, 8, Transition.UNKNOWN, 0L));
        Activity alert = screen();
        assertEquals("局27\nドラマ", text(alert, R.id.message));
        assertEquals("視聴", text(alert, R.id.positive));
        alert.findViewById(R.id.positive).performClick();
        Intent execute = lastBroadcast();
        assertEquals(IIntentConstant.ACTION_EXECUTE, execute.getAction());
        assertEquals(ReservationType.WATCH.name(), execute.getType());
        // The watch button sends ACTION_EXECUTE typed with the WATCH name, flagged as cancel and
        // carrying the reservation number 8 as text, then closes the alert.
        assertTrue(IntentHelper.isCancel(execute));
        assertEquals("8", IntentHelper.getText(execute).toString());
        assertTrue(alert.isFinishing());

        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted under the same id the notification tests use for the watch
        // notification; with it present, the next alert offers a cancel button.
        manager.notify(-(Integer.MAX_VALUE - 2), new Notification.Builder(host.app, "c").setSmallIcon(R.drawable.ic_status_viewreservehstandby).build());
        ReservationUtility.transfer(host.app, IntentType.SERVICE, IntentFactory.createNotifyPrepareForWatch(host.app, info, false, 8, Transition.UNKNOWN, 0L));
        alert = screen();
        assertEquals("キャンセル", text(alert, R.id.negative));
        alert.findViewById(R.id.negative).performClick();
        // Cancelling removes that watch notification and closes the alert.
        assertNull(shadowOf(manager).getNotification(-(Integer.MAX_VALUE - 2)));
        assertTrue(alert.isFinishing());
    }

    @Test
    public void conflictShowsTheReservationAndExecutesWithoutTheOverlapCheck() throws Exception {
        int id = store("ニュース");
        // With the flag true, the conflict alert names the stored title and offers an execute
        // button.
        host.app.startService(IntentFactory.createNotifyConflict(host.app, id, true, Transition.UNKNOWN));
        Activity alert = screen();
        assertEquals("「ニュース」は他の予約と重なっています", text(alert, R.id.message));
        assertEquals("実行", text(alert, R.id.positive));
        alert.findViewById(R.id.positive).performClick();
        Intent validate = lastBroadcast();
        // Execute sends a validate-for-execute broadcast for the same row id, marked to continue,
        // so the overlap check is not repeated.
        assertEquals(IIntentConstant.ACTION_VALIDATE_FOR_EXECUTE, validate.getAction());
        assertEquals(id, IntentHelper.getRowId(validate));
        assertTrue(IntentHelper.isContinue(validate));

        host.app.startService(IntentFactory.createNotifyConflict(host.app, id, false, Transition.UNKNOWN));
        // With the flag false, the execute button is hidden.
        assertEquals(View.GONE, screen().findViewById(R.id.positive).getVisibility());

        // No reservation has row id + 1, so the service opens no alert at all.
        host.app.startService(IntentFactory.createNotifyConflict(host.app, id + 1, true, Transition.UNKNOWN));
        host.run();
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void guideViewOpensItsChannelWhichBecomesTheLastChannel() throws Exception {
        // Two services share channel 27, so only the service id 0x408 in the view intent picks the
        // sub station.
        host.scanChannel("TS.27.1", "局27", 1, 0x400, 27);
        host.scanChannel("TS.27.2", "局27サブ", 2, 0x408, 27);
        host.send(new Intent("ACTION_DTV_VIEW").putExtra("EXTRA_VIEW_CHANNEL_NO", 27).putExtra("EXTRA_VIEW_SERVICE_ID", 0x408));
        assertEquals("局27サブ", text(screen(), R.id.text));
        // The last channel is reloaded before it is read, so the assertion checks the stored value
        // and not one left in memory.
        LTStationChannelManager.getInstance().loadLastChannelId();
        assertEquals("TS.27.2", LTStationChannelManager.getInstance().getLastChannelId());
    }

    @Test
    public void vendorRunOpensItsChannelNumber() throws Exception {
        host.send(new Intent("jp.co.sharp.android.oneseg.view.action.RUN").putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_CHANNEL_NO", 27));
        Activity launcher = screen();
        // The vendor run action opens LTFirstActivity, which shows the channel number followed by
        // "ch".
        assertTrue(launcher instanceof LTFirstActivity);
        assertEquals("27ch", text(launcher, R.id.text));
    }

    @Test
    public void guideDetailsShowTheProgramsReservation() throws Exception {
        host.scanChannel("TS.27.1", "局27", 1, 0x400, 27);
        host.send(new Intent("ACTION_DTV_RESERVATION_DETAILS")
                .putExtra("EXTRA_RESERVATION_CHANNEL_NO", 27).putExtra("EXTRA_RESERVATION_SERVICE_ID", 0x400)
                .putExtra("EXTRA_RESERVATION_START_DATE", "2026/12/24 21:00").putExtra("EXTRA_RESERVATION_END_DATE", "2026/12/24 22:00")
                .putExtra("EXTRA_RESERVATION_PROGRAM_NAME", "特番Ⅱ"));
        // The shown program name has its Roman numeral two written as two plain letter I's,
        // followed by the station name and the start date; the end date is not shown.
        assertEquals("特番II\n局27\n2026/12/24 21:00", text(screen(), R.id.text));
    }

    @Test
    public void reservationListsShowTheStoredTitles() throws Exception {
        store("朝のニュース");
        store("夜のドラマ");
        host.send(new Intent("ACTION_DTV_RESERVATION_LIST"));
        // Both list actions open the same listing, with the titles in the order they were stored.
        assertEquals("予約一覧\n朝のニュース\n夜のドラマ", text(screen(), R.id.text));
        host.send(new Intent("jp.co.sharp.android.oneseg.reservation.action.VIEW"));
        assertEquals("予約一覧\n朝のニュース\n夜のドラマ", text(screen(), R.id.text));
    }
}

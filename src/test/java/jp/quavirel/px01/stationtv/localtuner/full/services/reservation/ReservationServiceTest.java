/*
 * Checks ReservationService paths that cross several components. A begin-watch request travels
 * through the receiver to the service and then to the launcher activity, and the activity is built
 * to read the screen text. Other tests check the foreground id the service reports when it is
 * created or handles an intent, a reservation inserted by an outside app's broadcast, and the
 * deletion of selected recording results. AndroidHost delivers broadcasts and runs every service
 * that the app starts, and the results are read from the content resolver or from Robolectric
 * shadows.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.quavirel.px01.AirTunerService.custom.AirTunerDBTable;
import jp.quavirel.px01.stationtv.AndroidHost;
import jp.quavirel.px01.stationtv.localtuner.full.AppGeneralSetting;
import jp.quavirel.px01.stationtv.localtuner.full.LTFirstActivity;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.IntentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

@RunWith(RobolectricTestRunner.class)
public class ReservationServiceTest {

    private final AndroidHost host = new AndroidHost();

    @Test
    public void beginWatchGoesFromReceiverThroughServiceToTheLauncherShowingTheProgram() {
        ReservationStartInfo info = new ReservationStartInfo(7, ReservationType.WATCH, "TS.27.1", "テスト局", "ニュース", 0, 60, SegmentType.ONESEG);
        // SERVICE_VIA_RECEIVER sends the intent as a broadcast, so host.run must first deliver it
        // and then run the service that the receiver starts before any activity start can be seen.
        ReservationUtility.transfer(host.app, IntentType.SERVICE_VIA_RECEIVER,
                IntentFactory.createNotifyBeginWatch(host.app, info, Transition.UNKNOWN));
        host.run();

        Intent started = shadowOf(host.app).getNextStartedActivity();
        assertEquals(LTFirstActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is used to build the activity, and its text view is expected to show
        // the station name and the title on two lines.
        LTFirstActivity screen = Robolectric.buildActivity(LTFirstActivity.class, started).setup().get();
        assertEquals("テスト局\nニュース", ((TextView) screen.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void entersTheForegroundForWatchPreparationAndItsSelfStart() {
        // With notify type 1 stored, both the prepare-for-watch intent and the self-start intent
        // leave Integer.MIN_VALUE as the last foreground id. Without the setting, creation alone
        // reports id 1, as the next test shows.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putInt(AppGeneralSetting.KEY_TV_NOTIFY_TYPE, 1).commit();
        ReservationStartInfo info = new ReservationStartInfo(7, ReservationType.WATCH, "TS.27.1", "テスト局", "ニュース", 0, 60, SegmentType.ONESEG);
        for (Intent intent : new Intent[] {
                IntentFactory.createNotifyPrepareForWatch(host.app, info, false, 7, Transition.UNKNOWN, 0L),
                new Intent(IIntentConstant.ACTION_START_FOREGROUND_SERVICE_RESERVATION) }) {
            ReservationService service = Robolectric.buildIntentService(ReservationService.class, intent).create().handleIntent().get();
            assertEquals(Integer.MIN_VALUE, shadowOf(service).getLastForegroundNotificationId());
        }
    }

    @Test
    public void entersTheForegroundOnCreateBeforeItsFirstIntentIsHandled() {
        // Only create() runs, without handleIntent, so the foreground id 1 comes from onCreate and
        // not from handling the reentry.
        ReservationService service = Robolectric.buildIntentService(ReservationService.class,
                new Intent(IIntentConstant.ACTION_REENTRY)).create().get();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    }

    /**
     * The start and end times are in milliseconds and 1,800,000 ms apart, which gives a 1800 s
     * record reservation. The title holds a Roman numeral character and a wave dash, so the title
     * conversion is tested as well.
     */
    private Intent vendorInsert(int channel) {
        return new Intent("jp.co.sharp.android.oneseg.reservation.action.INSERT")
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_CHANNEL_NO", channel)
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_TYPE", ReservationType.RECORD.toNumber())
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_START_DATE", 1_800_000_000_000L)
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_END_DATE", 1_800_001_800_000L)
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_PROGRAM_NAME", "ニュースⅢ〜特集");
    }

    @Test
    public void vendorInsertStoresOneReservationOnAValidChannelOnly() {
        // Only physical channels 13 and 27 are scanned, with remote-control values 1 and 3.
        // Channel 5 matches neither and stores nothing, while 27 matches TS.27.1 by its physical
        // channel.
        host.scanChannel("TS.13.1", "局13", 1, 0x300, 13);
        host.scanChannel("TS.27.1", "局27", 3, 0x400, 27);
        host.send(vendorInsert(5));
        host.send(vendorInsert(27));

        try (Cursor cursor = host.app.getContentResolver().query(AirTunerDBTable.Reservation.CONTENT_URI,
                new String[] { "title", "scheduledDuration", "channelTableID" }, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The Roman numeral character is stored as the letters III and the wave dash as a
            // full-width tilde.
            assertEquals("ニュースIII～特集", cursor.getString(0));
            assertEquals(1800, cursor.getInt(1));
            assertEquals("TS.27.1", cursor.getString(2));
        }
    }

    @Test
    public void deleteReservationResultLeavesTheUnlistedRows() {
        // The results are inserted straight through the provider, and each new row id is taken
        // from the returned URI.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (String title : new String[] { "A", "B", "C" }) {
            ContentValues values = new ContentValues();
            values.put("reservationTitle", title);
            ids.add(Integer.valueOf(host.app.getContentResolver().insert(AirTunerDBTable.RecResult.CONTENT_URI, values).getLastPathSegment()));
        }
        // Only the first two ids are listed for deletion, so row C must survive.
        host.app.startService(IntentFactory.createDeleteReservationResultList(host.app,
                new ArrayList<Integer>(ids.subList(0, 2)), Transition.UNKNOWN));
        host.run();

        try (Cursor cursor = host.app.getContentResolver().query(AirTunerDBTable.RecResult.CONTENT_URI,
                new String[] { "reservationTitle" }, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("C", cursor.getString(0));
        }
    }
}

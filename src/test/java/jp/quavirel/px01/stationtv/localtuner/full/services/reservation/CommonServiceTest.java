/*
 * Checks CommonService through the app's own intents. The toast requests are started with
 * startService and carried out by AndroidHost.run, which creates the service and hands it each
 * intent. The foreground check instead builds the service directly and reads the notification id
 * from its shadow.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jp.quavirel.px01.stationtv.AndroidHost;
import jp.quavirel.px01.stationtv.localtuner.full.AppGeneralSetting;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;

@RunWith(RobolectricTestRunner.class)
public class CommonServiceTest {

    private final AndroidHost host = new AndroidHost();

    @Test
    public void showsTheFormattedToastThenCancelsIt() {
        // The format string and its argument travel separately in the intent, and the toast is
        // expected to show them combined, with 3 filled in for %d.
        host.app.startService(IntentFactory.createShowToast(host.app, Transition.UNKNOWN, Toast.LENGTH_LONG, false, "予約 %d 件", 3));
        host.run();
        assertEquals("予約 3 件", ShadowToast.getTextOfLatestToast());

        // The cancel request is expected to act on the toast shown just above, so both steps run
        // in one test and then read the cancelled flag of the latest toast.
        host.app.startService(IntentFactory.createCancelToast(host.app, Transition.UNKNOWN, null));
        host.run();
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    @Test
    public void entersTheForegroundOnCreate() {
        CommonService service = Robolectric.buildService(CommonService.class).create().get();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());

        // With this preference set to 1, a newly built service is expected to report
        // Integer.MIN_VALUE as its last foreground id instead of 1; commit writes the value before
        // the second build reads it.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putInt(AppGeneralSetting.KEY_TV_NOTIFY_TYPE, 1).commit();
        service = Robolectric.buildService(CommonService.class).create().get();
        assertEquals(Integer.MIN_VALUE, shadowOf(service).getLastForegroundNotificationId());
    }
}

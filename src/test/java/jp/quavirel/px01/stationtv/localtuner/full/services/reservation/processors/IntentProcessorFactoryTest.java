/*
 * Drives IntentContext.processIntent with raw intents to check how actions are accepted, gated or
 * rejected. Flags in the default shared preferences switch the guide and recording actions off, a
 * system action is re-sent as a reentry broadcast, and unknown or blank actions fail. The factory
 * keeps built processors in a static cache that lasts longer than one test, so forget() drops the
 * chosen actions from it to make the gating run again under the settings written here.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import jp.quavirel.px01.stationtv.AndroidHost;
import jp.quavirel.px01.stationtv.commonLib.caching.SoftCache;
import jp.quavirel.px01.stationtv.localtuner.full.AppGeneralSetting;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.exceptions.IntentProcessingException;

@RunWith(RobolectricTestRunner.class)
public class IntentProcessorFactoryTest {

    private final AndroidHost host = new AndroidHost();

    @Test
    public void settingsGateTheGuideAndRecordingActions() throws Exception {
        // A new process starts with an empty processor cache.
        forget("ACTION_DTV_VIEW", "ACTION_DTV_RESERVATION_LIST", "jp.co.sharp.android.oneseg.reservation.action.INSERT");
        // commit() writes the flag synchronously, so it is in place before processIntent reads it;
        // with guide cooperation off, both guide actions throw.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit()
                .putBoolean(AppGeneralSetting.KEY_ENABLE_GGUIDE_COOPERATION, false).commit();
        assertThrows(IntentProcessingException.class, () -> IntentContext.processIntent(host.app, new Intent("ACTION_DTV_VIEW")));
        assertThrows(IntentProcessingException.class, () -> IntentContext.processIntent(host.app, new Intent("ACTION_DTV_RESERVATION_LIST")));

        // With guide cooperation back on but recording off, the vendor insert action and the
        // reservation list are both still rejected.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit()
                .putBoolean(AppGeneralSetting.KEY_ENABLE_GGUIDE_COOPERATION, true)
                .putBoolean(AppGeneralSetting.KEY_ENABLE_RECORDING, false).commit();
        assertThrows(IntentProcessingException.class, () -> IntentContext.processIntent(host.app,
                new Intent("jp.co.sharp.android.oneseg.reservation.action.INSERT")));
        assertThrows(IntentProcessingException.class, () -> IntentContext.processIntent(host.app, new Intent("ACTION_DTV_RESERVATION_LIST")));
    }

    @Test
    public void aSystemActionBecomesReentry() throws Exception {
        // A timezone change is not handled in place; it comes out as a single ACTION_REENTRY
        // broadcast, the first one recorded.
        IntentContext.processIntent(host.app, new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertEquals(IIntentConstant.ACTION_REENTRY,
                shadowOf(host.app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void unknownAndBlankActionsAreRejected() {
        assertThrows(IntentProcessingException.class, () -> IntentContext.processIntent(host.app, new Intent("unknown.ACTION")));
        // A blank action fails with IllegalArgumentException instead of IntentProcessingException,
        // so it is turned away before any processor is looked up.
        assertThrows(IllegalArgumentException.class, () -> IntentContext.processIntent(host.app, new Intent(" ")));
    }

    @SuppressWarnings("unchecked")
    private static void forget(String... actions) throws Exception {
        // The private static field is read through reflection and cleared entry by entry, leaving
        // processors for other actions cached.
        Field field = IntentProcessorFactory.class.getDeclaredField("sProcessorCache");
        field.setAccessible(true);
        for (String action : actions) {
            ((SoftCache<String, ?>) field.get(null)).remove(action);
        }
    }
}

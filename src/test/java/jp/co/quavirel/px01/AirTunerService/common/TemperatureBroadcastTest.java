/*
 * Robolectric tests for the two temperature receivers. Each test registers a receiver with a
 * callback that records what it is passed, sends broadcasts, and compares the record with the
 * expected values. The broadcast helper drains the main looper after each send, because delivery
 * is queued there and the callback would otherwise not have run yet.
 */
package jp.co.quavirel.px01.AirTunerService.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemperatureBroadcastTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stateChangedPassesFullSegLimitWhileRegistered() {
        List<Boolean> limits = new ArrayList<Boolean>();
        TemperatureStateChanged changed = new TemperatureStateChanged(context, limits::add);
        changed.registerReceiver();
        // The three sends expect an explicit false passed on, a missing extra arriving as true,
        // and nothing after unregistering, which gives exactly false then true.
        broadcast(new Intent("android.intent.action.ACTION_TEMPERATURE_STATE_CHANGED").putExtra("fullSegLimit", false));
        broadcast(new Intent("android.intent.action.ACTION_TEMPERATURE_STATE_CHANGED"));
        changed.unregisterReceiver();
        broadcast(new Intent("android.intent.action.ACTION_TEMPERATURE_STATE_CHANGED").putExtra("fullSegLimit", false));

        assertEquals(Arrays.asList(false, true), limits);
    }

    @Test
    public void warningPassesTheFourTimersInOrder() {
        List<List<Integer>> timers = new ArrayList<List<Integer>>();
        TemperatureWarning warning = new TemperatureWarning(context, (highest, high, middle, low) -> timers.add(Arrays.asList(highest, high, middle, low)));
        warning.registerReceiver();
        // The middle timer is left out, and the expected list shows it arriving as -1.
        broadcast(new Intent("com.fujitsu.mobile_phone.intent.action.ACTION_HIGH_TEMPERATURE_WARNING")
                .putExtra("highestTimer", 10).putExtra("highTimer", 20).putExtra("lowTimer", 40));
        warning.unregisterReceiver();

        assertEquals(Arrays.asList(Arrays.asList(10, 20, -1, 40)), timers);
        // All four timers at -1 are expected not to count as stopped, while a 0 in the middle
        // timer is.
        assertFalse(TemperatureWarning.isTimerStopState(-1, -1, -1, -1));
        assertTrue(TemperatureWarning.isTimerStopState(-1, -1, 0, -1));
    }
}

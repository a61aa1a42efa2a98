package jp.quavirel.px01.stationtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jp.co.quavirel.px01.AirTunerService.custom.AirTunerDBTable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Does Android's part for a test: runs the main looper, fires due wall-clock alarms, and runs each service
 * that the app starts. An intent started while an IntentService runs goes to that same instance, as
 * on a device; other services are created once and kept.
 */
public final class AndroidHost {

    public final Application app = RuntimeEnvironment.getApplication();

    private final Deque<Intent> mQueue = new ArrayDeque<Intent>();

    private final Map<String, ServiceController<?>> mServices = new HashMap<String, ServiceController<?>>();

    /** Sends a broadcast and runs all that follows from it. */
    public void send(Intent broadcast) {
        app.sendBroadcast(broadcast);
        run();
    }

    /**
     * The app's wall clock in seconds. robolectric.properties instruments the app's packages, so that
     * System.currentTimeMillis() there (and here) reads Robolectric's clock; test classes read the real one.
     */
    public long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Moves the clock on, firing each wall-clock alarm at its time, and runs all that follows. */
    public void advance(Duration duration) {
        long end = System.currentTimeMillis() + duration.toMillis();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm; ((alarm = alarms.peekNextScheduledAlarm()) != null) && (alarm.triggerAtTime <= end);) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, alarm.triggerAtTime - System.currentTimeMillis())));
            alarms.fireAlarm(alarm);
            run();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(end - System.currentTimeMillis()));
        run();
    }

    /** Stores a channel row as the tuner's channel scan would. */
    public void scanChannel(String channelId, String stationName, int remoconIndex, int serviceId, int physicalChannel) {
        ContentValues values = new ContentValues();
        values.put(AirTunerDBTable.Channel.DataColumns.CHANNEL_ID, channelId);
        values.put(AirTunerDBTable.Channel.DataColumns.STATION_NAME, stationName);
        values.put(AirTunerDBTable.Channel.DataColumns.CHANNEL_NR, remoconIndex);
        values.put(AirTunerDBTable.Channel.DataColumns.SERVICE_ID, serviceId);
        values.put(AirTunerDBTable.Channel.DataColumns.CHANNEL_NUMBER, Integer.toString(physicalChannel));
        app.getContentResolver().insert(AirTunerDBTable.Channel.CONTENT_URI, values);
    }

    /** Runs the main looper and every started service until nothing is left to do. */
    public void run() {
        collect();
        while (!mQueue.isEmpty()) {
            start(mQueue.poll());
            collect();
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void start(Intent intent) {
        Class<? extends Service> type;
        try {
            type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (IntentService.class.isAssignableFrom(type)) {
            IntentServiceController<?> controller = Robolectric.buildIntentService((Class) type, intent).create();
            for (Intent next = intent; next != null; next = take(type)) {
                ReflectionHelpers.callInstanceMethod(controller.get(), "onHandleIntent", ClassParameter.from(Intent.class, next));
                collect();
            }
            controller.destroy();
        } else {
            ServiceController<?> controller = mServices.get(type.getName());
            if (controller == null) {
                controller = Robolectric.buildService(type, intent).create();
                mServices.put(type.getName(), controller);
            }
            controller.withIntent(intent).startCommand(0, 0);
        }
    }

    private Intent take(Class<?> type) {
        for (Iterator<Intent> it = mQueue.iterator(); it.hasNext();) {
            Intent intent = it.next();
            if (intent.getComponent().getClassName().equals(type.getName())) {
                it.remove();
                return intent;
            }
        }
        return null;
    }

    private void collect() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
            mQueue.add(intent);
        }
    }
}

package jp.quavirel.px01.stationtv;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import jp.quavirel.px01.stationtv.localtuner.full.LTFirstActivity;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;

/**
 * Starts the app under Robolectric as Android would: launches LTFirstActivity from the launcher,
 * delivers BOOT_COMPLETED to the reservation receiver, and prints the screen and the app's log.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AndroidHost host = new AndroidHost();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(host.app, LTFirstActivity.class);
        LTFirstActivity activity = Robolectric.buildActivity(LTFirstActivity.class, launcher).setup().get();
        System.out.println("Screen: " + ((TextView) activity.findViewById(R.id.text)).getText());

        host.send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("TV")) {
                System.out.println("Log " + item.tag + ": " + item.msg);
            }
        }
    }
}

/*
 * Ignores the intent's contents and cancels all notifications through NotificationUtility; it
 * touches neither alarms nor stored reservations.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.NotificationUtility;

/**
 * Clears the reservation notifications.
 */
final class TerminateIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        NotificationUtility.cancelAll(context);
    }
}

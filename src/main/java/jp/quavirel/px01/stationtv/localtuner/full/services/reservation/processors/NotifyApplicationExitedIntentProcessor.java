/*
 * Handles the application-exited action with an onProcessIntent that ignores its context and
 * intent and does nothing.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

final class NotifyApplicationExitedIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
    }
}

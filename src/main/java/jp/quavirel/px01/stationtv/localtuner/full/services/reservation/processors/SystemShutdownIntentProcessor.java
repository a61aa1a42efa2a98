/*
 * Ignores the contents of the incoming broadcast and sends a terminate request through the
 * receiver path, tagged with the system-shutdown transition, rather than clearing anything itself.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;

/**
 * Turns a reboot or shutdown broadcast into a terminate request.
 */
final class SystemShutdownIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        transfer(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER,
                IntentFactory.createTerminate(context, IReservationConstant.Transition.ACTION_SYSTEM_SHUTDOWN));
    }
}

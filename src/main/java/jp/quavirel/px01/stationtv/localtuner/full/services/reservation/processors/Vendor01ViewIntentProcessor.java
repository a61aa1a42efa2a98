/*
 * Passes nothing from the other app's intent along; it only starts the launcher with the vendor
 * view transition, sent through the shared transfer as an activity.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;

/**
 * Opens the launcher on the reservation list for the other app.
 */
final class Vendor01ViewIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        transfer(context, IReservationConstant.IntentType.ACTIVITIES,
                IntentFactory.createLauncher(context, IReservationConstant.Transition.ACTION_VENDOR01_VIEW));
    }
}

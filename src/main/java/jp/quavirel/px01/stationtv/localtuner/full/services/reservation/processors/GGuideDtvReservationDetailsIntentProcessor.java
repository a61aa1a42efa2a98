/*
 * Handles the program guide's reservation-details request. It builds a launcher intent for that
 * transition, attaches a reservation made from the incoming intent's extras, and hands the result
 * to the shared transfer as an activity start.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;

/**
 * Opens the launcher with the reservation built from the program guide's details.
 */
final class GGuideDtvReservationDetailsIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        Intent launcher = IntentFactory.createLauncher(context, IReservationConstant.Transition.ACTION_GGUIDE_DTV_RESERVATION_DETAILS);
        // The reservation is built from the incoming intent alone. No context is passed, so
        // nothing here reads stored reservations.
        IntentHelper.setReservation(launcher, IntentHelper.createReservationFromGGuide(intent));
        transfer(context, IReservationConstant.IntentType.ACTIVITIES, launcher);
    }
}

/*
 * Shows the conflict alert for a reservation. The reservation comes from
 * ReservationUtility.getOrSelectReservation, and its id plus the intent's cancel flag go into an
 * alert-conflict intent that is transferred as an activity.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

final class NotifyConflictIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        LTReservationEntity reservation = ReservationUtility.getOrSelectReservation(context, intent);
        // A missing reservation is only logged as a warning, and the method returns without
        // starting any screen.
        if (reservation == null) {
            Logger.w("LTReservationEntity Object is null.");
            return;
        }

        // The cancel flag is copied unchanged from the incoming intent.
        Intent intentForConflict = IntentFactory.createAlertConflict(
                context,
                reservation.getId(),
                IntentHelper.isCancel(intent),
                IReservationConstant.Transition.ACTION_NOTIFY_CONFLICT);

        transfer(context, IReservationConstant.IntentType.ACTIVITIES, intentForConflict);
    }
}

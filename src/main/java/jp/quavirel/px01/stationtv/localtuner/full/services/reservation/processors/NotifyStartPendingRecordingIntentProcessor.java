/*
 * Starts a recording that was left pending. It loads the reservation whose id the intent carries,
 * builds an execute intent from that reservation's kind and freshly created start info, and sends
 * the intent to the service through a receiver.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

final class NotifyStartPendingRecordingIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        LTReservationEntity reservation = LTReservationDataAccess.select(context, IntentHelper.getTunerReservationId(intent));
        // An unknown id is logged as a warning, and nothing is sent.
        if (reservation == null) {
            Logger.w("LTReservationEntity Object is not found (null).");
            return;
        }

        Intent intentForExecute = IntentFactory.createExecute(
                context,
                reservation.getReservationKind(),
                reservation.createStartInfo(context),
                false,
                IReservationConstant.Transition.ACTION_NOTIFY_START_PENDING_RECORDING);

        // Uses ReservationUtility.transfer with SERVICE_VIA_RECEIVER rather than the inherited
        // transfer, so the intent goes to a service and not to an activity.
        ReservationUtility.transfer(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER, intentForExecute);
    }
}

/*
 * Runs just before a reservation starts. The reservation comes from the intent or from storage,
 * and an overlap scan over all stored reservations decides whether to send a conflict notice.
 * Otherwise the reservation's start info feeds the next request. Watch reservations go to
 * prepare-for-watch as a service intent, and every other kind is executed through the receiver
 * path with a succeeded fail state.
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
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

/**
 * Checks the reservation before it starts: an overlap with another stored reservation raises the
 * conflict notice unless the continue flag is set; otherwise a watch is prepared and a recording
 * is executed.
 */
final class ValidateForExecuteIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        LTReservationEntity reservation = ReservationUtility.getOrSelectReservation(context, intent);
        // Without a reservation nothing is sent, so no notice or start follows for this intent.
        if (reservation == null) {
            Logger.w("LTReservationEntity Object is null.");
            return;
        }

        IReservationConstant.Transition transition = IReservationConstant.Transition.ACTION_VALIDATE_FOR_EXECUTE;
        // The continue flag is checked first, so a confirmed request skips the database scan
        // entirely.
        if (!IntentHelper.isContinue(intent) && isOverlapped(context, reservation)) {
            transfer(context, IReservationConstant.IntentType.SERVICE,
                    IntentFactory.createNotifyConflict(context, reservation.getId(), true, transition));
            return;
        }

        ReservationStartInfo info = reservation.createStartInfo(context);
        if (reservation.getReservationKind() == IReservationConstant.ReservationType.WATCH) {
            // The start time is multiplied by 1000 here; for example, 5000 becomes 5,000,000.
            transfer(context, IReservationConstant.IntentType.SERVICE, IntentFactory.createNotifyPrepareForWatch(
                    context, info, false, reservation.getId(), transition, info.getStartDateTime() * 1000L));
        } else {
            transfer(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER, IntentFactory.createExecute(
                    context, reservation.getReservationKind(), info, false, reservation.getId(),
                    IReservationConstant.FailState.SUCCEED, transition));
        }
    }

    /**
     * Applies a half-open interval test to every stored row except this one: two spans overlap
     * when each starts before the other ends. With this reservation at 100 for 60 (ending at 160),
     * another starting at 160 does not overlap, while one starting at 150 does. Rows are checked
     * whether or not their time has passed.
     */
    private static boolean isOverlapped(Context context, LTReservationEntity reservation) {
        long start = reservation.getScheduledStartDateTime();
        long end = start + reservation.getScheduledDuration();
        for (LTReservationEntity other : LTReservationDataAccess.selectAll(context)) {
            long otherStart = other.getScheduledStartDateTime();
            if ((other.getId() != reservation.getId())
                    && (otherStart < end) && (start < otherStart + other.getScheduledDuration())) {
                return true;
            }
        }
        return false;
    }
}

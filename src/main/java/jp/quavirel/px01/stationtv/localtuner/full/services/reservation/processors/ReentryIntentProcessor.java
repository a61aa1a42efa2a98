/*
 * Re-arms the reservation alarm from scratch on each call. It cancels the start alarm of every
 * reservation type, then scans all stored reservations for the one whose scheduled start is the
 * earliest still in the future. It sets an exact wake-up alarm for that one. Both cancelling and
 * arming build their PendingIntent through createAlarm with the same request code and transition.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;

/**
 * Arms one alarm for the stored reservation that starts next. The alarm intent carries the
 * reservation type as its MIME type, so the alarm of every type is cancelled first.
 */
final class ReentryIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (IReservationConstant.ReservationType type : IReservationConstant.ReservationType.values()) {
            manager.cancel(createAlarm(context, type, 0));
        }

        // Scheduled times are compared in whole seconds; for example, 5,000,500 ms now gives 5000.
        long now = System.currentTimeMillis() / 1000L;
        LTReservationEntity next = null;
        for (LTReservationEntity reservation : LTReservationDataAccess.selectAll(context)) {
            // The start must be strictly later than now and strictly earlier than the current
            // pick. A reservation starting exactly now is skipped, and on a tie the first one
            // listed wins.
            if ((reservation.getScheduledStartDateTime() > now)
                    && ((next == null) || (reservation.getScheduledStartDateTime() < next.getScheduledStartDateTime()))) {
                next = reservation;
            }
        }
        // Every alarm was already cancelled above, so when no reservation lies in the future, none
        // stays armed.
        if (next == null) {
            Logger.i("No reservation starts later.");
            return;
        }

        // Seconds are converted back to milliseconds for the alarm clock; for example, a start of
        // 5000 s fires at 5,000,000 ms.
        manager.setExact(AlarmManager.RTC_WAKEUP, next.getScheduledStartDateTime() * 1000L,
                createAlarm(context, next.getReservationKind(), next.getId()));
    }

    private static PendingIntent createAlarm(Context context, IReservationConstant.ReservationType type, int rowId) {
        Intent alarm = IntentFactory.createAlarm(context, type, rowId, IReservationConstant.AlarmType.START,
                IReservationConstant.FailState.SUCCEED, IReservationConstant.Transition.ACTION_REENTRY);
        // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the new extras instead
        // of keeping its old ones.
        return IntentHelper.getPendingIntent(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER,
                PendingIntent.FLAG_UPDATE_CURRENT, IIntentConstant.ALARM_MANAGER_REQUEST_CODE, alarm);
    }
}

/*
 * The order of steps matters: the alarm notification is posted first, an alert follows only for a
 * failure, validation is queued only for START, and the re-entry is sent last on every path.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.NotificationUtility;

/**
 * Posts the alarm notification (and the alert for a failure), asks for validation of the
 * reservation that starts, then re-arms the next alarm.
 */
final class AlarmIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        // The reservation type travels as the MIME type (see IntentFactory.createAlarm).
        IReservationConstant.ReservationType type = IReservationConstant.ReservationType.valueOf(intent.getType());
        // The enum name lookup above throws if the MIME type is null or names no constant, so
        // nothing below runs for such an Intent.
        IReservationConstant.AlarmType alarmType = IntentHelper.getAlarmType(intent);
        NotificationUtility.alarm(context, type, alarmType);

        IReservationConstant.FailState failState = IntentHelper.getFailState(intent);
        // Any state other than SUCCEED posts an alert in addition to the alarm notification.
        if (failState != IReservationConstant.FailState.SUCCEED) {
            NotificationUtility.alert(context, failState);
        }

        // Only START queues validation of the row from the Intent; NONE skips it.
        if (alarmType == IReservationConstant.AlarmType.START) {
            transfer(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER, IntentFactory.createValidateForExecute(
                    context, type, IntentHelper.getRowId(intent), false, IReservationConstant.Transition.ACTION_ALARM));
        }
        // Sent whatever the alarm type, so the next alarm is re-armed even when nothing starts.
        transfer(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER,
                IntentFactory.createReentry(context, IReservationConstant.Transition.ACTION_ALARM));
    }
}

/*
 * Reads the start info from the Intent and throws NullPointerException when it is absent. A watch
 * sends a notify-begin-watch Intent to the service and returns. Any other kind, null included,
 * starts the tuner service with the row ID and info attached and then posts the recording
 * notification.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.NotificationUtility;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;

/**
 * Starts the reservation: a watch opens the display screen, a recording starts the tuner service
 * and posts the recording notification.
 */
final class ExecuteIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        ReservationStartInfo info = IntentHelper.getStartInfo(intent);
        if (info == null)
            throw new NullPointerException("ReservationStartInfo Object is null.");

        if (info.getReservationKind() == IReservationConstant.ReservationType.WATCH) {
            transfer(context, IReservationConstant.IntentType.SERVICE, IntentFactory.createNotifyBeginWatch(
                    context, info, IReservationConstant.Transition.ACTION_EXECUTE));
            return;
        }

        Intent tuner = IntentFactory.createTunerService(context);
        // The tuner Intent carries both the row ID and the full start info.
        IntentHelper.setRowId(tuner, info.getRowId());
        IntentHelper.setStartInfo(tuner, info);
        transfer(context, IReservationConstant.IntentType.SERVICE, tuner);
        // The recording notification is posted only after the service start has been requested.
        NotificationUtility.recording(context, IReservationConstant.RecordingType.Reservation,
                info.getSegmentType(), info.getTitle());
    }
}

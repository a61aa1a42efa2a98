package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.NotificationUtility;

/**
 * Tells the tuner service to stop the recording, replaces the recording notification with the stop
 * toast and keeps a recording result copied from the reservation.
 */
final class StopRecordingIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        int rowId = IntentHelper.getRowId(intent);
        // A row id alone, without start info, asks the tuner service to stop.
        Intent tuner = IntentFactory.createTunerService(context);
        IntentHelper.setRowId(tuner, rowId);
        transfer(context, IReservationConstant.IntentType.SERVICE, tuner);

        IReservationConstant.FailState failState = IntentHelper.getFailState(intent);
        LTReservationEntity reservation = LTReservationDataAccess.select(context, rowId);
        NotificationUtility.recordingStopped(context, IReservationConstant.RecordingType.Reservation, failState,
                (reservation == null) ? IReservationConstant.SegmentType.ONESEG : reservation.createStartInfo(context).getSegmentType());
        if (reservation == null) {
            Logger.w("LTReservationEntity Object is not found (null).");
            return;
        }
        LTReservationDataAccess.insertResult(context, reservation, failState);
    }
}

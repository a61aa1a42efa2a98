/*
 * Forwards a recording stop reported in the intent. It reads the reservation id and the raw stop
 * result, turns that result into a FailState, and sends a stop-recording intent to the service
 * through a receiver.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.co.quavirel.px01.AirTunerService.Message.AirTunerServiceMessageList;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

final class NotifyStopRecordingIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        int reservationId = IntentHelper.getTunerReservationId(intent);
        AirTunerServiceMessageList.Record.RecordStopResult stopResult = AirTunerServiceMessageList.Record.RecordStopResult.fromValue(IntentHelper.getTunerStopRecordingResult(intent));
        // A SUCCESS result is recorded as RECORDING_STOPPED_CAUSED_BY_USER_OPERATION. Any other
        // result is passed to FailState.valueOf to choose the state.
        IReservationConstant.FailState failState = (!AirTunerServiceMessageList.Record.RecordStopResult.SUCCESS.equals(stopResult))
                ? IReservationConstant.FailState.valueOf(stopResult)
                : IReservationConstant.FailState.RECORDING_STOPPED_CAUSED_BY_USER_OPERATION;

        Intent intentForStopping = IntentFactory.createStopRecording(
                context,
                reservationId,
                failState,
                IReservationConstant.Transition.ACTION_NOTIFY_STOP_RECORDING);

        ReservationUtility.transfer(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER, intentForStopping);
    }
}

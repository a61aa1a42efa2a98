/*
 * Stores the reservation built from the other app's intent first and only then sends the re-entry
 * request. When re-entry rescans storage for the next alarm, the new row is already there.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;

/**
 * Stores the reservation sent by the other app, then re-arms the next alarm.
 */
final class Vendor01InsertIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        LTReservationDataAccess.insert(context, IntentHelper.createReservationFromVendor01(intent));
        // Sent through the receiver path with the vendor-insert transition, the same way the
        // system re-entry request is sent.
        transfer(context, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER,
                IntentFactory.createReentry(context, IReservationConstant.Transition.ACTION_VENDOR01_INSERT));
    }
}

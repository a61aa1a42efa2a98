/*
 * Hands the integer row ID list extra straight to LTReservationDataAccess.deleteResults; when the
 * extra is absent, getIntegerArrayListExtra gives null, and that null is passed on as is.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;

/**
 * Deletes the recording results whose row ids the intent lists.
 */
final class DeleteReservationResultIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        LTReservationDataAccess.deleteResults(context,
                intent.getIntegerArrayListExtra(IIntentConstant.EXTRA_ROW_ID_LIST));
    }
}

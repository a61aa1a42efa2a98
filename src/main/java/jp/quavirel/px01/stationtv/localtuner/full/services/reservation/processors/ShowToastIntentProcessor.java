package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.Toaster;

/**
 * Shows the toast text of the intent, or cancels the last toast when the cancel flag is set.
 */
final class ShowToastIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        if (IntentHelper.isCancel(intent)) {
            Toaster.cancel();
            return;
        }
        Toaster.show(context, IntentHelper.getText(intent), IntentHelper.getDuration(intent));
    }
}

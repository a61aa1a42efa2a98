/*
 * Turns a begin-watch notification into an activity launch. It reads the reservation start info
 * from the intent, builds a display-screen intent tagged with the begin-watch transition, and
 * hands it to the inherited transfer as an activity.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;

final class NotifyBeginWatchIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        ReservationStartInfo startInfo = IntentHelper.getStartInfo(intent);
        // Missing start info is thrown as an error rather than logged and skipped.
        if (startInfo == null)
            throw new NullPointerException("ReservationStartInfo Object is null.");

        Intent intentForDisplay = IntentFactory.createDisplayScreen(context, startInfo, IReservationConstant.Transition.ACTION_NOTIFY_BEGIN_WATCH);
        transfer(context, IReservationConstant.IntentType.ACTIVITIES, intentForDisplay);
    }
}

/*
 * Prepares the alert shown before a watch reservation. It gathers the start info, cancel flag,
 * optional wait time and expected start time from the intent and builds an alert-watch intent from
 * them. It then waits for the top-activity transition involving LTFirstActivity before
 * transferring the alert as an activity.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.common.ClassResolver;
import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.full.LTFirstActivity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

final class NotifyPrepareWatchIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        ReservationStartInfo startInfo = IntentHelper.getStartInfo(intent);
        if (startInfo == null)
            throw new NullPointerException("ReservationStartInfo Object is null");

        boolean isCancel = IntentHelper.isCancel(intent);

        CharSequence chars = IntentHelper.getText(intent);
        // The wait time arrives as text and is parsed as base 10, so "30" becomes 30. With no text
        // it is -1, and non-numeric text makes parseInt throw NumberFormatException.
        int waitTime = (chars != null)
                ? Integer.parseInt(chars.toString(), 10)
                : -1;

        long expectedStartDateTime = IntentHelper.getStartDateTime(intent);

        Intent intentForWatch = IntentFactory.createAlertWatch(
                context,
                startInfo,
                isCancel,
                waitTime,
                IReservationConstant.Transition.ACTION_NOTIFY_PREPARE_FOR_WATCH,
                expectedStartDateTime);

        Class<LTFirstActivity> type = ClassResolver.getType(new LTFirstActivity[0]);
        // The outcome of the wait is only logged; the alert is transferred whether it is true or
        // false.
        boolean result = ReservationUtility.waitTopActivityTransition(type, false, 300, 5).booleanValue();
        Logger.i("wait activity transition. result:" + Boolean.toString(result));

        transfer(context, IReservationConstant.IntentType.ACTIVITIES, intentForWatch);
    }
}

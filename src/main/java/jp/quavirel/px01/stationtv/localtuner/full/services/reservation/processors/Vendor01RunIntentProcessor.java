/*
 * Opens the launcher with only the channel number and service id taken from the other app's
 * intent. Unlike the program guide's view request, no channel id or area-broadcasting flag is set
 * on the launcher intent.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;

/**
 * Opens the launcher on the channel number and service id that the other app asks to run.
 */
final class Vendor01RunIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        Intent launcher = IntentFactory.createLauncher(context, IReservationConstant.Transition.ACTION_VENDOR01_RUN);
        // Both values are copied as read, with no range check here.
        IntentHelper.setChannelNumberForWatch(launcher, IntentHelper.getVendor01ChannelNo(intent));
        IntentHelper.setServiceIdForWatch(launcher, IntentHelper.getVendor01ServiceId(intent));
        transfer(context, IReservationConstant.IntentType.ACTIVITIES, launcher);
    }
}

/*
 * Turns the program guide's view request into a launcher start. It reads the channel number,
 * service id and full-segment service id from the incoming extras and derives a channel id from
 * them through PhysicalChannel. It then copies the channel id, service id, channel number and
 * area-broadcasting flags onto the launcher intent before sending it as an activity.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors;

import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.PhysicalChannel;

/**
 * Opens the launcher on the channel that the program guide asks to view.
 */
final class GGuideDtvViewIntentProcessor extends IntentProcessorBase {
    @Override
    public final void onProcessIntent(Context context, Intent intent) {
        int channelNo = IntentHelper.getGgmViewChannelNo(intent);
        int serviceId = IntentHelper.getGgmViewServiceId(intent);
        // Only the channel id derived here goes onto the launcher; the full-segment service id is
        // not attached by itself.
        PhysicalChannel channel = new PhysicalChannel(channelNo, serviceId, IntentHelper.getGgmViewFullSegServiceId(intent));

        Intent launcher = IntentFactory.createLauncher(context, IReservationConstant.Transition.ACTION_GGUIDE_DTV_VIEW);
        IntentHelper.setChannelIdForWatch(launcher, channel.getChannelId());
        IntentHelper.setServiceIdForWatch(launcher, serviceId);
        IntentHelper.setChannelNumberForWatch(launcher, channelNo);
        IntentHelper.setAreaBroadcastingFlagForWatch(launcher, IntentHelper.isGgmAreaOneseg(intent),
                IntentHelper.getGgmAreaBroadcastingSignalFormat(intent));
        transfer(context, IReservationConstant.IntentType.ACTIVITIES, launcher);
    }
}

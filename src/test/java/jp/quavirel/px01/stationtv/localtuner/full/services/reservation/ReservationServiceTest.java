package jp.quavirel.px01.stationtv.localtuner.full.services.reservation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.quavirel.px01.stationtv.AndroidHost;
import jp.quavirel.px01.stationtv.localtuner.full.LTFirstActivity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.IntentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

@RunWith(RobolectricTestRunner.class)
public class ReservationServiceTest {

    private final AndroidHost host = new AndroidHost();

    @Test
    public void beginWatchGoesFromReceiverThroughServiceToTheLauncher() {
        ReservationStartInfo info = new ReservationStartInfo(7, ReservationType.WATCH, "TS.27.1", "テスト局", "ニュース", 0, 60, SegmentType.ONESEG);
        ReservationUtility.transfer(host.app, IntentType.SERVICE_VIA_RECEIVER,
                IntentFactory.createNotifyBeginWatch(host.app, info, Transition.UNKNOWN));
        host.run();

        Intent started = shadowOf(host.app).getNextStartedActivity();
        assertEquals(LTFirstActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ニュース", IntentHelper.getStartInfo(started).getTitle());
    }
}

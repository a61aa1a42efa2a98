/*
 * Checks how IntentHelper turns outside reservation intents into LTReservationEntity objects.
 * guide() builds a program-guide intent with fixed times 30 minutes apart, and each test scans
 * channel rows through AndroidHost step by step, so that every added row opens the next way of
 * finding a channel. Rows scanned earlier stay in place, so each step holds only if the path it
 * adds comes before the earlier ones. The other tests cover title conversion, duration and date
 * rules, and the vendor insert's checks on channel and type.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.quavirel.px01.stationtv.AndroidHost;
import jp.quavirel.px01.stationtv.localtuner.full.LTStationChannelManager;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;

@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {

    private final AndroidHost host = new AndroidHost();

    /**
     * Start and end are 30 minutes apart, so with no further changes the expected duration is 1800
     * s.
     */
    private static Intent guide(int channel, int serviceId, int fullsegServiceId) {
        return new Intent("ACTION_DTV_RESERVATION_DETAILS")
                .putExtra("EXTRA_RESERVATION_CHANNEL_NO", channel)
                .putExtra("EXTRA_RESERVATION_SERVICE_ID", serviceId)
                .putExtra("EXTRA_RESERVATION_FULLSEG_SERVICE_ID", fullsegServiceId)
                .putExtra("EXTRA_RESERVATION_START_DATE", "2026/12/17 10:00")
                .putExtra("EXTRA_RESERVATION_END_DATE", "2026/12/17 10:30");
    }

    /**
     * Builds the reservation for the one-segment case and keeps only the station name the channel
     * search found.
     */
    private static String station(Intent intent) {
        return IntentHelper.createReservationFromGGuide(intent, SegmentType.ONESEG).getStationName();
    }

    @Test
    public void guideReservationFindsItsChannelByEachPathInTurn() {
        // Nothing stored: the fixed fallback.
        assertEquals("Error", station(guide(27, 0x400, 0x401)));

        // No last channel: the first station's channel with remote-control value 24.
        host.scanChannel("TS.30.1", "局30", 24, 0x500, 30);
        assertEquals("局30", station(guide(27, 0x400, 0x401)));

        // The last watched channel.
        host.scanChannel("TS.40.1", "局40", 5, 0x600, 40);
        LTStationChannelManager.getInstance().saveLastChannelId("TS.40.1");
        assertEquals("局40", station(guide(27, 0x400, 0x401)));

        // Any channel stored on the physical channel.
        host.scanChannel("TS.27.9", "局27", 9, 0x499, 27);
        // The new row matches on physical channel 27 only, since neither 0x400 nor 0x401 is stored
        // yet; a row found this way is expected to give remote number 0, not the row's 9.
        LTReservationEntity byChannel = IntentHelper.createReservationFromGGuide(guide(27, 0x400, 0x401), SegmentType.ONESEG);
        assertEquals("局27", byChannel.getStationName());
        assertEquals(0, byChannel.getRemoteNumber());

        // The other segment's service id, then the configured segment's.
        host.scanChannel("TS.27.F", "局27フル", 3, 0x401, 27);
        assertEquals("局27フル", station(guide(27, 0x400, 0x401)));
        host.scanChannel("TS.27.O", "局27ワンセグ", 1, 0x400, 27);
        // The overload without a segment argument is expected to pick the row whose service id is
        // 0x400 and to take that row's remote number, 1.
        LTReservationEntity direct = IntentHelper.createReservationFromGGuide(guide(27, 0x400, 0x401));
        assertEquals("局27ワンセグ", direct.getStationName());
        assertEquals(1, direct.getRemoteNumber());
    }

    @Test
    public void guideReservationConvertsTheTitleAndAppliesTheDateRules() {
        // The guide title gets the same conversion as the vendor insert: the Roman numeral becomes
        // III and the wave dash a full-width tilde.
        Intent intent = guide(27, 0x400, 0x401).putExtra("EXTRA_RESERVATION_PROGRAM_NAME", "ニュースⅢ〜特集");
        LTReservationEntity reservation = IntentHelper.createReservationFromGGuide(intent);
        assertEquals("ニュースIII～特集", reservation.getTitle());
        assertEquals(1800, reservation.getScheduledDuration());

        intent.putExtra("EXTRA_RESERVATION_PROGRAM_NAME", "Ⅻ" + "あ".repeat(50));
        // The converted title is cut to 40 characters: XII uses three, which leaves 37 of the 50
        // repeated characters.
        assertEquals("XII" + "あ".repeat(37), IntentHelper.createReservationFromGGuide(intent).getTitle());

        // A start without a date is expected to give a start time of 0.
        intent.putExtra("EXTRA_RESERVATION_START_DATE", "10:00");
        assertEquals(0, IntentHelper.createReservationFromGGuide(intent).getScheduledStartDateTime());

        // With the start moved to 11:00, the end at 10:30 now comes before the start, and the
        // expected duration is 60 s, not a negative value.
        intent.putExtra("EXTRA_RESERVATION_START_DATE", "2026/12/17 11:00");
        assertEquals(60, IntentHelper.createReservationFromGGuide(intent).getScheduledDuration());
    }

    @Test
    public void vendorReservationNeedsAValidChannelAndAKnownType() {
        host.scanChannel("TS.27.1", "局27", 1, 0x400, 27);
        Intent intent = new Intent("jp.co.sharp.android.oneseg.reservation.action.INSERT")
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_CHANNEL_NO", 27)
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_TYPE", ReservationType.RECORD.toNumber())
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_START_DATE", 1_800_000_000_000L)
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_END_DATE", 1_800_003_600_000L)
                .putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_PROGRAM_NAME", "ドラマⅡ");
        // The end is 3,600,000 ms after the start, so the duration is 3600 s; channel 27 matches
        // the scanned row, which supplies the station name.
        LTReservationEntity reservation = IntentHelper.createReservationFromVendor01(intent);
        assertEquals(ReservationType.RECORD, reservation.getReservationKind());
        assertEquals("局27", reservation.getStationName());
        assertEquals("ドラマII", reservation.getTitle());
        assertEquals(3600, reservation.getScheduledDuration());

        intent.putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_TYPE", 9);
        // Type 9 is not a known reservation type, and the call is expected to throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> IntentHelper.createReservationFromVendor01(intent));
        intent.putExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_CHANNEL_NO", 63);
        // Type 9 is still set when channel 63 is tried, yet IllegalStateException is expected, so
        // the channel check fails first.
        assertThrows(IllegalStateException.class, () -> IntentHelper.createReservationFromVendor01(intent));
    }
}

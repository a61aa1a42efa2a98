package jp.quavirel.px01.stationtv.localtuner.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.quavirel.px01.stationtv.localtuner.full.app.R;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

/**
 * ランチャー画面です。起動された目的 (予約の開始、視聴するチャンネル、予約、予約一覧) を表示します。
 */
public final class LTFirstActivity extends Activity {

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		((TextView) findViewById(R.id.text)).setText(createText(getIntent()));
	}

	private CharSequence createText(final Intent intent) {

		final ReservationStartInfo info = IntentHelper.getStartInfo(intent);
		if (info != null) {
			return info.getStationName() + "\n" + info.getTitle();
		}

		final String channelId = IntentHelper.getChannelIdForWatch(intent);
		final LTStationChannelManager manager = LTStationChannelManager.getInstance();
		if (channelId != null) {
			manager.saveLastChannelId(channelId);
			manager.getAllChannelDataFromContentProvider();
			if (manager.setCurrentStationData(channelId, true)) {
				return manager.getCurrentChannelData().getStationName();
			}
		}

		final int channelNo = IntentHelper.getChannelNumberForWatch(intent);
		if (channelNo != Integer.MIN_VALUE) {
			return getString(R.string.label_channel_number, channelNo);
		}

		final Transition transition = IntentHelper.getTransitionSource(intent);
		if ((transition == Transition.ACTION_GGUIDE_DTV_RESERVATION_LIST) || (transition == Transition.ACTION_VENDOR01_VIEW)) {
			final StringBuilder builder = new StringBuilder(getString(R.string.label_reservation_list));
			for (final LTReservationEntity reservation : LTReservationDataAccess.selectAll(this)) {
				builder.append('\n').append(reservation.getTitle());
			}
			return builder;
		}

		if (transition == Transition.ACTION_GGUIDE_DTV_RESERVATION_DETAILS) {
			final LTReservationEntity reservation = ReservationUtility.getOrSelectReservation(this, intent);
			if (reservation != null) {
				final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
				return reservation.getTitle() + "\n" + reservation.getStationName() + "\n"
							+ format.format(new Date(reservation.getScheduledStartDateTime() * 1000L));
			}
		}

		return getString(R.string.app_name);
	}
}

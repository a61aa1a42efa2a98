/*
 * Asks whether to start a watch reservation, using start info carried in the launching intent
 * rather than a database read. Choosing watch sends an execute request of watch kind through the
 * receiver path, with the start info, the row id and a true flag. Choosing cancel removes the
 * watch notification. Either choice finishes the activity.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.quavirel.px01.stationtv.localtuner.full.app.R;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.NotificationUtility;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

/**
 * 視聴予約の開始を確認する画面です。視聴を選ぶと予約を実行し、キャンセルを選ぶと視聴の通知を消します。
 */
public final class AlertWatchActivity extends Activity {

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before the start info is checked, so a missing start info finishes an
		// activity that already has its content view.
		setContentView(R.layout.alert);

		final ReservationStartInfo info = IntentHelper.getStartInfo(getIntent());
		if (info == null) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.message)).setText(info.getStationName() + "\n" + info.getTitle());

		final Button positive = findViewById(R.id.positive);
		positive.setText(R.string.button_watch);
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// The row id travels as decimal text (see IntentFactory.createAlertWatch).
				final int rowId = Integer.parseInt(IntentHelper.getText(getIntent()).toString(), 10);
				ReservationUtility.transfer(AlertWatchActivity.this, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER,
							IntentFactory.createExecute(AlertWatchActivity.this, IReservationConstant.ReservationType.WATCH,
										info, true, rowId, IReservationConstant.FailState.SUCCEED,
										IReservationConstant.Transition.ACTION_ALERT_WATCH));
				finish();
			}
		});

		final Button negative = findViewById(R.id.negative);
		negative.setText(R.string.button_cancel);
		negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Only the notification is cleared. No request goes to the service, so the stored
				// reservation is left as it is.
				NotificationUtility.cancelWatch(AlertWatchActivity.this);
				finish();
			}
		});
	}
}

/*
 * Shows the conflict dialog for one reservation, loaded from storage by the row id in the
 * launching intent. If the row is gone, the activity closes before any layout is set. The execute
 * button appears only when the launching intent allows it and re-sends the reservation for
 * validation through the receiver path; the close button just finishes.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.quavirel.px01.stationtv.localtuner.full.app.R;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentFactory;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationUtility;

/**
 * 予約の競合を知らせる画面です。実行できる場合は、競合を確認せずに予約を検証し直します。
 */
public final class AlertConflictActivity extends Activity {

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final LTReservationEntity reservation = LTReservationDataAccess.select(this, IntentHelper.getRowId(getIntent()));
		if (reservation == null) {
			finish();
			return;
		}
		setContentView(R.layout.alert);
		((TextView) findViewById(R.id.message)).setText(getString(R.string.label_conflict, reservation.getTitle()));

		final Button positive = findViewById(R.id.positive);
		positive.setText(R.string.button_execute);
		// The execute flag travels in the cancel extra (see IntentFactory.createAlertConflict).
		positive.setVisibility(IntentHelper.isCancel(getIntent()) ? View.VISIBLE : View.GONE);
		// The listener keeps the reservation loaded at creation, so the kind and id it sends are
		// those read then, even if the stored row changes before the click.
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Per the class comment, the true argument asks for re-validation without the
				// conflict check. finish follows so the dialog does not stay open.
				ReservationUtility.transfer(AlertConflictActivity.this, IReservationConstant.IntentType.SERVICE_VIA_RECEIVER,
							IntentFactory.createValidateForExecute(AlertConflictActivity.this, reservation.getReservationKind(),
										reservation.getId(), true, IReservationConstant.Transition.ACTION_ALERT_CONFLICT));
				finish();
			}
		});

		final Button negative = findViewById(R.id.negative);
		negative.setText(R.string.button_close);
		negative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				finish();
			}
		});
	}
}

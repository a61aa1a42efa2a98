/*
 * Forwards every broadcast it receives to ReservationService. The copy constructor keeps the
 * action, data and extras, only the component is replaced, and the service is started with that
 * copy while the received intent is left unmodified.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.ReservationService;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;

/**
 * 予約に関するブロードキャストを受け取り、同じ Intent で ReservationService を起動します。
 */
public final class ReservationReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(final Context context, final Intent intent) {

		final Intent service = new Intent(intent);
		IntentHelper.setComponent(service, context, ReservationService.class);
		context.startService(service);
	}
}

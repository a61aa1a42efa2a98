/*
 * STAND-IN: this stands in for the tuner device service, which drives the TV tuner hardware and is
 * not part of this code. It records nothing; it only keeps the timing of each recording it is asked
 * for and reports the stop, so that the reservation service's code runs end to end.
 */
package jp.quavirel.px01.stationtv.localtuner.full.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import jp.co.quavirel.px01.AirTunerService.Message.AirTunerServiceMessageList;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IntentHelper;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.receivers.ReservationReceiver;

/**
 * チューナーサービスの代替です。<br>
 * 予約開始情報があれば録画を保持し、その長さが過ぎたら録画停止 (SUCCESS) を ReservationReceiver に通知します。
 * ROW ID だけの場合は、その録画を破棄し、何も通知しません。
 */
public final class AirTunerService extends Service {

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private final Map<Integer, Runnable> mRecordings = new HashMap<Integer, Runnable>();

	@Override
	public final int onStartCommand(final Intent intent, final int flags, final int startId) {

		final int rowId = IntentHelper.getRowId(intent);
		final Runnable recording = mRecordings.remove(rowId);
		if (recording != null) {
			mHandler.removeCallbacks(recording);
		}

		final ReservationStartInfo info = IntentHelper.getStartInfo(intent);
		if (info != null) {
			final Runnable stop = new Runnable() {
				@Override
				public void run() {
					mRecordings.remove(rowId);
					final Intent report = new Intent(IIntentConstant.ACTION_NOTIFY_STOP_RECORDING);
					IntentHelper.setComponent(report, AirTunerService.this, ReservationReceiver.class);
					report.putExtra("reservation_id", rowId);
					report.putExtra("stop_recording_result", AirTunerServiceMessageList.Record.RecordStopResult.SUCCESS.toValue());
					sendBroadcast(report);
				}
			};
			mRecordings.put(rowId, stop);
			mHandler.postDelayed(stop, info.getDuration() * 1000L);
		}

		return START_NOT_STICKY;
	}

	@Override
	public final IBinder onBind(final Intent intent) {
		return null;
	}
}

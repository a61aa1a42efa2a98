/*
 * Static helpers for the reservation code: fetch a reservation from an Intent or the database,
 * poll the resumed activity, dispatch an Intent by IntentType, look up stored channel data and
 * briefly wake the screen.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import jp.quavirel.px01.stationtv.App;
import jp.quavirel.px01.stationtv.commonLib.android.WakelockHelper;
import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.localtuner.full.LTChannelData;
import jp.quavirel.px01.stationtv.localtuner.full.LTStationChannelManager;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.LTReservationDataAccess;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.ReservationService;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.IntentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.receivers.ReservationReceiver;

/**
 * 予約処理で使用するユーティリティクラスです。
 */
public final class ReservationUtility {

	/**
	 * Intent に格納された予約エンティティを取得します。無い場合は ROW ID の予約を取得します。
	 * @param context Android Context
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約エンティティ。無い場合は null
	 */
	public static final LTReservationEntity getOrSelectReservation(final Context context, final Intent intent) {

		// A reservation carried in the Intent is used first, so the database is read only when
		// none is present; the selected result may still be null.
		final LTReservationEntity reservation = IntentHelper.getReservation(intent);

		if (reservation != null) {
			return reservation;
		}

		return LTReservationDataAccess.select(context, IntentHelper.getRowId(intent));
	}

	/**
	 * 前面のアクティビティが指定した型になる (onTop が <code>false</code> ならば、ならなくなる) まで待ちます。
	 * @param type アクティビティの型
	 * @param onTop 前面になるのを待つ場合は <code>true</code>、前面でなくなるのを待つ場合は <code>false</code>
	 * @param interval 確認の間隔 (ミリ秒)
	 * @param times 確認の回数
	 * @return 期待した状態になった場合は <code>true</code>
	 */
	public static final Boolean waitTopActivityTransition(final Class<? extends Activity> type, final boolean onTop,
				final int interval, final int times) {

		// Checks before each sleep, so a state that already holds returns at once and times of 0
		// or less returns FALSE without waiting; 10 tries at 200 ms waits about 2 seconds at most.
		for (int i = 0; i < times; i++) {
			// With no resumed activity, isInstance gets null and returns false, which counts as
			// not on top.
			if (type.isInstance(App.getInstance().getResumedActivity()) == onTop) {
				return Boolean.TRUE;
			}
			try {
				Thread.sleep(interval);
			} catch (final InterruptedException ex) {
				// Restores the interrupt flag and stops waiting, so an interrupt reports FALSE.
				Thread.currentThread().interrupt();
				break;
			}
		}

		return Boolean.FALSE;
	}

	/**
	 * Intent を送信方法に応じて送信します。
	 * @param context Android Context
	 * @param intentType 送信方法
	 * @param intent 送信する Intent オブジェクト
	 */
	public static final void transfer(final Context context, final IntentType intentType, final Intent intent) {

		// Each argument is checked up front so a null fails before anything is logged or sent.
		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		if (intentType == null) {
			throw new NullPointerException("IntentType Enum Object is null.");
		}

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		Logger.i("transfer (type = [%1$s], intent = [%2$s])", intentType, IntentHelper.getIntentText(intent));

		switch (intentType) {
		case ACTIVITIES:
			context.startActivity(intent);
			break;
		case SERVICE:
			// A component the caller already set is kept; otherwise the Intent is addressed to
			// ReservationService.
			if (intent.getComponent() == null) {
				IntentHelper.setComponent(intent, context, ReservationService.class);
			}
			context.startService(intent);
			break;
		case BROADCAST:
			context.sendBroadcast(intent);
			break;
		// SERVICE_VIA_RECEIVER lands here: the broadcast is addressed to ReservationReceiver
		// unless a component is set, while BROADCAST above sends the Intent as given.
		default:
			if (intent.getComponent() == null) {
				IntentHelper.setComponent(intent, context, ReservationReceiver.class);
			}
			context.sendBroadcast(intent);
			break;
		}
	}

	/**
	 * サービスIDと物理チャンネルが一致する、保存されたチャンネル情報を取得します。
	 * @param serviceId サービスID
	 * @param physicalChannel 物理チャンネル
	 * @return チャンネル情報。無い場合は null
	 */
	public static final LTChannelData getChannelData(final int serviceId, final int physicalChannel) {

		// Returns the first stored channel on which both the service ID and the physical channel
		// match.
		for (final LTChannelData channel : LTStationChannelManager.getInstance().getAllChannelDataFromContentProvider()) {
			if ((channel.getServiceId() == serviceId) && (channel.getPhysicalChannel() == physicalChannel)) {
				return channel;
			}
		}

		return null;
	}

	/**
	 * 画面を点灯させるため、短時間のウェイクロックを取得します。
	 * @param context Android Context
	 */
	@SuppressWarnings("deprecation")
	public static final void wakeUp(final Context context) {

		// Deprecated screen flags that turn the screen on; a null from the helper is skipped.
		final PowerManager.WakeLock wakeLock = WakelockHelper.makeWakeLock(context,
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "ReservationUtility");

		if (wakeLock != null) {
			// The 3000 ms timeout releases the lock by itself, so no release call is needed.
			wakeLock.acquire(3000);
		}
	}

	private ReservationUtility() {
	}
}

package jp.quavirel.px01.stationtv.commonLib.android;

import android.content.Context;
import android.os.PowerManager;

/**
 * ウェイクロックを扱うためのヘルパークラスです。
 */
public final class WakelockHelper {

	/**
	 * ウェイクロックを生成します。取得はしません。
	 * @param context Android Context
	 * @param flags PowerManager のウェイクロックフラグ
	 * @param tag ウェイクロックのタグ
	 * @return ウェイクロック。PowerManager が無い場合は null
	 */
	public static final PowerManager.WakeLock makeWakeLock(final Context context, final int flags, final String tag) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		final PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

		if (manager == null) {
			return null;
		}

		return manager.newWakeLock(flags, tag);
	}

	/**
	 * 保持されているウェイクロックを解放します。null も受け付けます。
	 * @param wakeLock 解放するウェイクロック
	 */
	public static final void releaseWakeLock(final PowerManager.WakeLock wakeLock) {

		if ((wakeLock != null) && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	private WakelockHelper() {
	}
}

package jp.quavirel.px01.stationtv.localtuner.custom;

import android.content.Context;
import android.media.AudioManager;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;

/**
 * ビルドごとの設定をまとめたユーティリティクラスです。
 */
public final class CustomUtility {

	/**
	 * G-GUIDE からの録画予約に使用するセグメント種別を取得します。
	 * @return このビルドではワンセグ
	 */
	public static final SegmentType getGgmRecordReservationSegmentType() {
		return SegmentType.ONESEG;
	}

	/**
	 * アラーム音を出力できるかを判定します。
	 * @param context Android Context
	 * @return 着信モードが通常の場合は <code>true</code>
	 */
	public static final boolean CanOutputAlarmSound(final Context context) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		final AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		return (manager != null) && (manager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
	}

	private CustomUtility() {
	}
}

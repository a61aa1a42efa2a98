package jp.quavirel.px01.stationtv.localtuner.custom;

import android.content.Context;
import android.os.Environment;

/**
 * SD カードの状態を管理するクラスです。
 */
public final class SdStatusManager {

	private static SdStatusManager sInstance;

	private volatile String mState;

	/**
	 * インスタンスを取得します。
	 * @param context Android Context
	 * @return SdStatusManager オブジェクト
	 */
	public static final synchronized SdStatusManager getInstance(final Context context) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		if (sInstance == null) {
			sInstance = new SdStatusManager();
		}

		return sInstance;
	}

	/**
	 * SD カードの状態を Environment から取得し、保持します。
	 * @return Environment#getExternalStorageState() の値
	 */
	public final String refreshState() {
		mState = Environment.getExternalStorageState();
		return mState;
	}

	private SdStatusManager() {
	}
}

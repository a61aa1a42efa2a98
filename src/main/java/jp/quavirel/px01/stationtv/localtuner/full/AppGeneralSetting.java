package jp.quavirel.px01.stationtv.localtuner.full;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.quavirel.px01.stationtv.App;

/**
 * アプリケーションの一般設定です。<br>
 * 値はアプリケーションの既定の SharedPreferences から、呼び出しのたびに読み込みます。
 */
public final class AppGeneralSetting {

	/** TV 通知種別の設定キーです。 */
	public static final String KEY_TV_NOTIFY_TYPE = "tv_notify_type";

	/** G-GUIDE 連携の設定キーです。 */
	public static final String KEY_ENABLE_GGUIDE_COOPERATION = "enable_gguide_cooperation";

	/** 録画機能の設定キーです。 */
	public static final String KEY_ENABLE_RECORDING = "enable_recording";

	private static final AppGeneralSetting sInstance = new AppGeneralSetting();

	/**
	 * インスタンスを取得します。
	 * @return AppGeneralSetting オブジェクト
	 */
	public static final AppGeneralSetting getInstance() {
		return sInstance;
	}

	/**
	 * TV 通知種別を取得します。
	 * @return TV 通知種別 (既定値 0)
	 */
	public final int getTvNotifyType() {
		return getPreferences().getInt(KEY_TV_NOTIFY_TYPE, 0);
	}

	/**
	 * G-GUIDE 連携が有効かを取得します。
	 * @return 有効な場合は <code>true</code> (既定値 <code>true</code>)
	 */
	public final boolean getEnableGGuideCooperation() {
		return getPreferences().getBoolean(KEY_ENABLE_GGUIDE_COOPERATION, true);
	}

	/**
	 * 録画機能が有効かを取得します。
	 * @return 有効な場合は <code>true</code> (既定値 <code>true</code>)
	 */
	public final boolean getEnableRecording() {
		return getPreferences().getBoolean(KEY_ENABLE_RECORDING, true);
	}

	private static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
	}

	private AppGeneralSetting() {
	}
}

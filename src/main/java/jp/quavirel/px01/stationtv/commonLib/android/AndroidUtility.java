package jp.quavirel.px01.stationtv.commonLib.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

/**
 * Android の機能を扱うためのユーティリティクラスです。
 */
public final class AndroidUtility {

	/**
	 * アプリケーションがデバッグ可能かを判定します。
	 * @param context Android Context
	 * @return FLAG_DEBUGGABLE が設定されている場合は <code>true</code>
	 */
	public static final boolean isDebuggable(final Context context) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * Intent オブジェクトのアクション、コンポーネント、エクストラを文字列で取得します。
	 * @param intent 情報を取得する Intent オブジェクト
	 * @return Intent オブジェクトの情報
	 */
	public static final String getIntentText(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		return intent.toUri(0);
	}

	private AndroidUtility() {
	}
}

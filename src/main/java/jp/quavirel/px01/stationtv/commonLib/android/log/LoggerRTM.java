package jp.quavirel.px01.stationtv.commonLib.android.log;

import android.util.Log;

/**
 * デバッグ可能かにかかわらず常に出力するログのクラスです。
 */
public final class LoggerRTM {

	private static volatile String sTag = "TV";

	/**
	 * ログのタグを設定します。
	 * @param tag タグ
	 */
	public static final void setTag(final String tag) {
		sTag = tag;
	}

	/**
	 * INFO ログを出力します。
	 * @param message メッセージ
	 */
	public static final void i(final String message) {
		Log.i(sTag, message);
	}

	/**
	 * ERROR ログを出力します。
	 * @param format 書式
	 * @param args 引数
	 */
	public static final void e(final String format, final Object... args) {
		Log.e(sTag, Logger.format(format, args));
	}

	/**
	 * 例外を ERROR ログに出力します。
	 * @param tr 例外
	 */
	public static final void e(final Throwable tr) {
		Log.e(sTag, String.valueOf(tr), tr);
	}

	/**
	 * 例外とメッセージを ERROR ログに出力します。
	 * @param tr 例外
	 * @param message メッセージ
	 */
	public static final void e(final Throwable tr, final String message) {
		Log.e(sTag, message, tr);
	}

	private LoggerRTM() {
	}
}

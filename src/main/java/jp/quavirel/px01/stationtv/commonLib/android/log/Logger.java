package jp.quavirel.px01.stationtv.commonLib.android.log;

import android.util.Log;

import java.util.Locale;

/**
 * アプリケーションのログを出力するクラスです。<br>
 * VERBOSE と DEBUG はデバッグ可能な場合だけ出力します。書式は引数があるときだけ適用します。
 */
public final class Logger {

	private static volatile String sTag = "TV";

	private static volatile boolean sIsDebuggable = false;

	/**
	 * ログのタグを設定します。
	 * @param tag タグ
	 */
	public static final void setTag(final String tag) {
		sTag = tag;
	}

	/**
	 * デバッグ可能かを設定します。
	 * @param isDebuggable デバッグ可能な場合は <code>true</code>
	 */
	public static final void setIsDebuggable(final boolean isDebuggable) {
		sIsDebuggable = isDebuggable;
	}

	/**
	 * VERBOSE ログを出力します。
	 * @param format 書式
	 * @param args 引数
	 */
	public static final void v(final String format, final Object... args) {
		if (sIsDebuggable) {
			Log.v(sTag, format(format, args));
		}
	}

	/**
	 * DEBUG ログを出力します。
	 * @param format 書式
	 * @param args 引数
	 */
	public static final void d(final String format, final Object... args) {
		if (sIsDebuggable) {
			Log.d(sTag, format(format, args));
		}
	}

	/**
	 * INFO ログを出力します。
	 * @param format 書式
	 * @param args 引数
	 */
	public static final void i(final String format, final Object... args) {
		Log.i(sTag, format(format, args));
	}

	/**
	 * WARN ログを出力します。
	 * @param format 書式
	 * @param args 引数
	 */
	public static final void w(final String format, final Object... args) {
		Log.w(sTag, format(format, args));
	}

	/**
	 * 例外を WARN ログに出力します。
	 * @param tr 例外
	 */
	public static final void w(final Throwable tr) {
		Log.w(sTag, tr);
	}

	/**
	 * 例外とメッセージを WARN ログに出力します。
	 * @param tr 例外
	 * @param format 書式
	 * @param args 引数
	 */
	public static final void w(final Throwable tr, final String format, final Object... args) {
		Log.w(sTag, format(format, args), tr);
	}

	/**
	 * 引数がある場合だけ書式を適用します。
	 */
	static final String format(final String format, final Object... args) {

		if ((args == null) || (args.length == 0)) {
			return format;
		}

		return String.format(Locale.getDefault(), format, args);
	}

	private Logger() {
	}
}

package jp.quavirel.px01.stationtv.common;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.os.Process;

import java.text.Normalizer;
import java.util.List;

import jp.quavirel.px01.stationtv.commonLib.StringUtility;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.NotificationUtility;

/**
 * アプリケーション共通のユーティリティクラスです。
 */
public final class AppUtility {

	/**
	 * Shift_JIS の変換表によって異なる文字に対応付けられる文字と、その置き換え先です。
	 */
	private static final String UNICODE_FROM = "\u301C\u2016\u2212\u00A2\u00A3\u00AC";
	private static final String UNICODE_TO = "\uFF5E\u2225\uFF0D\uFFE0\uFFE1\uFFE2";

	/**
	 * このプロセスが前面で動作しているかを判定します。
	 * @param context Android Context
	 * @return このプロセスの重要度が IMPORTANCE_FOREGROUND の場合は <code>true</code>
	 */
	public static final boolean isForegroundProcess(final Context context) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		final List<ActivityManager.RunningAppProcessInfo> processes = (manager == null) ? null : manager.getRunningAppProcesses();

		if (processes == null) {
			return false;
		}

		for (final ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.pid == Process.myPid()) {
				return (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
			}
		}

		return false;
	}

	/**
	 * フォアグラウンドサービス用の通知を生成します。
	 * @param context Android Context
	 * @return 受信状態チャンネルの通知
	 */
	public static final Notification getNotification(final Context context) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		final Notification.Builder builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.ic_status_viewreservehstandby);
		builder.setContentTitle(context.getString(R.string.app_name));
		builder.setOngoing(true);
		NotificationUtility.prepareReceptionChannel(context, builder);
		NotificationUtility.setLauncherIntent(context, builder, IIntentConstant.RECEPTION_NOTIFICATION_REQUEST_CODE);

		return NotificationUtility.build(builder);
	}

	/**
	 * ローマ数字 (U+2160～U+217F) をラテン文字に置き換え、指定した文字数までに切り詰めます。
	 * @param text 対象の文字列
	 * @param maxLength 最大文字数
	 * @return 置き換え後の文字列
	 */
	public static final CharSequence replaceRomanNumerals(final String text, final int maxLength) {

		if (text == null) {
			throw new NullPointerException("Text Object is null.");
		}

		final StringBuilder builder = new StringBuilder();

		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			if ((c >= '\u2160') && (c <= '\u217F')) {
				builder.append(Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFKC));
			} else {
				builder.append(c);
			}
		}

		return StringUtility.left(builder.toString(), maxLength);
	}

	/**
	 * Shift_JIS の変換表によって異なる文字に対応付けられる文字を置き換えます。
	 * @param text 対象の文字列
	 * @return 置き換え後の文字列。text が null の場合は null
	 */
	public static final String changeUnicodeString(final String text) {

		if (text == null) {
			return null;
		}

		final StringBuilder builder = new StringBuilder(text);

		for (int i = 0; i < builder.length(); i++) {
			final int index = UNICODE_FROM.indexOf(builder.charAt(i));
			if (index >= 0) {
				builder.setCharAt(i, UNICODE_TO.charAt(index));
			}
		}

		return builder.toString();
	}

	private AppUtility() {
	}
}

/*
 * Shows and cancels toasts from any thread by posting the work to the main looper. sToast is only
 * touched inside those posted runnables, so show and cancel run in post order on the main thread,
 * and cancel affects the toast from the latest show that has already run.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * メインスレッドでトーストを表示するクラスです。
 */
public final class Toaster {

	private static Toast sToast;

	/**
	 * 文字列リソースを長い時間表示します。
	 * @param context Android Context
	 * @param resId 文字列ID
	 */
	public static final void showLong(final Context context, final int resId) {
		show(context, context.getText(resId), Toast.LENGTH_LONG);
	}

	/**
	 * テキストを表示します。
	 * @param context Android Context
	 * @param text テキスト
	 * @param duration Toast.LENGTH_SHORT または Toast.LENGTH_LONG
	 */
	public static final void show(final Context context, final CharSequence text, final int duration) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		// The application context keeps the posted runnable from holding a shorter-lived context
		// such as an activity.
		final Context appContext = context.getApplicationContext();
		post(new Runnable() {
			@Override
			public void run() {
				// Replaces the previous reference without cancelling that toast.
				sToast = Toast.makeText(appContext, text, duration);
				sToast.show();
			}
		});
	}

	/**
	 * 最後に表示したトーストを取り消します。
	 */
	public static final void cancel() {
		post(new Runnable() {
			@Override
			public void run() {
				if (sToast != null) {
					sToast.cancel();
					sToast = null;
				}
			}
		});
	}

	private static void post(final Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	private Toaster() {
	}
}

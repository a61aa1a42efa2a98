package jp.quavirel.px01.stationtv.commonLib.android;

import android.app.NotificationManager;
import android.content.Context;

/**
 * システムサービスを取得するためのクラスです。
 */
public final class ServiceLocator {

	/**
	 * NotificationManager を取得します。
	 * @param context Android Context
	 * @return NotificationManager
	 */
	public static final NotificationManager getNotificationManager(final Context context) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private ServiceLocator() {
	}
}

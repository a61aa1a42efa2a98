/*
 * Android service that only supports being started: onBind returns null, so clients cannot bind to
 * it.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * サービスを管理するサービスです。このビルドでは起動されるだけで、処理はありません。
 */
public final class ServiceManager extends Service {

	@Override
	public final IBinder onBind(final Intent intent) {
		return null;
	}
}

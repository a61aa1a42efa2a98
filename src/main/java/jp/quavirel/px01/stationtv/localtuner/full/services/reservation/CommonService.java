/*
 * IntentService that hands each Intent to IntentContext.processIntent on its worker thread under a
 * short partial wake lock, logging rather than rethrowing any failure. When AppUtility reports a
 * foreground process, onCreate posts the app notification through startForeground, and onDestroy
 * removes it.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation;

import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;

import jp.quavirel.px01.stationtv.App;
import jp.quavirel.px01.stationtv.common.AppUtility;
import jp.quavirel.px01.stationtv.commonLib.android.WakelockHelper;
import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.commonLib.android.log.LoggerRTM;
import jp.quavirel.px01.stationtv.localtuner.full.AppGeneralSetting;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.exceptions.IntentProcessingException;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors.IntentContext;

public final class CommonService extends IntentService {

	public CommonService() {
		this("PT 3203");
	}

	public CommonService(final String name) {
		super(name);
		// Renames the thread running the constructor, not the worker thread, which takes the name
		// passed to super.
		Thread.currentThread().setName("PT 3200");
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public final void onCreate() {
		super.onCreate();
		Logger.i("Common Service is Created.");
		if (AppUtility.isForegroundProcess(this)) {
			Logger.i("call startForeground");
			int id = 1;
			if (AppGeneralSetting.getInstance().getTvNotifyType() == 1) {
				// Notify type 1 selects Integer.MIN_VALUE as the notification id, any other type
				// selects 1; both are non-zero, as startForeground requires.
				id = Integer.MIN_VALUE;
			}
			this.startForeground(id, AppUtility.getNotification(this));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public final void onDestroy() {
		try {
			this.stopForeground(true);
		} finally {
			super.onDestroy();
			Logger.i("Common Service is Destroyed.");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	@Override
	protected final void onHandleIntent(final Intent intent) {
		Logger.i("Begin Handling Intent.");
		App app = App.getInstance();
		PowerManager.WakeLock wakeLock = WakelockHelper.makeWakeLock(app, PowerManager.PARTIAL_WAKE_LOCK, this.toString());
		// The 5000 ms timeout lets the lock lapse by itself if processing hangs; the finally block
		// releases it sooner in the normal case.
		wakeLock.acquire(5000); // 5sec
		try {
			IntentContext.processIntent(app, intent);
		} catch (IntentProcessingException e) {
			LoggerRTM.e(e);
		} catch (Exception e) {
			LoggerRTM.e(e, "An unexpected exception has occurred.");
		} finally {
			WakelockHelper.releaseWakeLock(wakeLock);
			Logger.i("End Handling Intent.");
		}
	}

}

/*
 * IntentService that runs reservation Intents through IntentContext.processIntent on its worker
 * thread, keeping the device awake with one partial wake lock taken in onCreate and released in
 * onDestroy. onCreate first sets the log tag for both loggers. In a foreground process it then
 * calls startForeground, and on Android O and later it also starts itself again with
 * ACTION_START_FOREGROUND_SERVICE_RESERVATION. On O and later, onHandleIntent calls
 * startForeground again for the two watch notifications and for that self-start action. The
 * self-start action ends there, while the two watch notifications, like all other actions, go on
 * to processIntent, whose failures are logged, not rethrown.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import jp.quavirel.px01.stationtv.App;
import jp.quavirel.px01.stationtv.common.AppUtility;
import jp.quavirel.px01.stationtv.commonLib.android.AndroidUtility;
import jp.quavirel.px01.stationtv.commonLib.android.WakelockHelper;
import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.commonLib.android.log.LoggerRTM;
import jp.quavirel.px01.stationtv.localtuner.custom.SdStatusManager;
import jp.quavirel.px01.stationtv.localtuner.full.AppGeneralSetting;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.exceptions.IntentProcessingException;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.processors.IntentContext;

public final class ReservationService extends IntentService {
	
	/**
	 * Tag given to both LoggerRTM and Logger in onCreate, so log lines from this service share it.
	 */
	private final String PROCESS_TAG = "TVRsvSvc";

	/**
	 * Acquired in onCreate with a 120*1000 = 120000 ms timeout, so it lapses after two minutes
	 * even if the service lives longer, and released in onDestroy; if makeWakeLock returns null it
	 * stays null and acquire is skipped.
	 */
	private PowerManager.WakeLock mWakeLock;

	public ReservationService(String name) {
		super(name);
		// Renames the thread running the constructor, not the worker, which takes the name passed
		// to super, e.g. PT 3202 from the no-argument constructor.
		Thread.currentThread().setName("PT 3200");
	}
	public ReservationService() {
		this("PT 3202");
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public final void onCreate() {
		boolean isDbg = AndroidUtility.isDebuggable(this);
		LoggerRTM.setTag(PROCESS_TAG);
		LoggerRTM.i("isDebuggable:" + isDbg);
		LoggerRTM.i("BuildConfig.DEBUG ? false");
		LoggerRTM.i("R.string.app_name :" + getString(R.string.app_name));

		Logger.setTag(PROCESS_TAG);
		Logger.setIsDebuggable(AndroidUtility.isDebuggable(this));

		this.getApplicationInfo().processName = ReservationService.class.getName();
		
		mWakeLock = WakelockHelper.makeWakeLock(this, PowerManager.PARTIAL_WAKE_LOCK, "ReservationService");
		if ( mWakeLock != null )
			mWakeLock.acquire(120*1000);

		Logger.i("Reservation Service is Created.");
		if (AppUtility.isForegroundProcess(this)) {
			// On O and later startForeground is called here at once, as the self-start with
			// ACTION_START_FOREGROUND_SERVICE_RESERVATION waits behind the intent that created
			// the service; a failure of the self-start is only logged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { 
				// Android O対策
				int id = 1;
				// Notify type 1 picks Integer.MIN_VALUE as the notification id, any other type
				// picks 1; either is non-zero.
				if (AppGeneralSetting.getInstance().getTvNotifyType() == 1) {
					id = Integer.MIN_VALUE;
				}
				this.startForeground(id, AppUtility.getNotification(this));
				Intent intent = new Intent(IIntentConstant.ACTION_START_FOREGROUND_SERVICE_RESERVATION);
				// The explicit component makes the Intent reach this class whatever intent filters
				// are declared; these strings must change if the package or class is moved.
				intent.setClassName("jp.quavirel.px01.stationtv.localtuner.full.app", "jp.quavirel.px01.stationtv.localtuner.full.services.reservation.ReservationService");
				try {
					startForegroundService(intent);
					Logger.i("startForegroundService is Successful.");
				} catch (Exception e) {
					Logger.w(e, "startForegroundService is Failed.");
				}
			} else {
				int id = 1;
				Logger.i("call startForeground ( < O )");
				this.startForeground(id, AppUtility.getNotification(this));
			}
		}
		// IntentService.onCreate, which starts the worker thread, runs only after the foreground
		// setup above.
		super.onCreate();
		
		SdStatusManager sdManager = SdStatusManager.getInstance(this.getApplicationContext());
		// Refreshed on every creation, so the SD status is current before onStartCommand queues
		// the first Intent.
		sdManager.refreshState();
	}

	/* (非 Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public final void onDestroy() {
		Logger.i("Reservation Service is Destroyed.");
		try {
			this.stopForeground(true);
		} finally {
			// Released in finally, so the lock is freed and super.onDestroy runs even if
			// stopForeground throws.
			WakelockHelper.releaseWakeLock(mWakeLock);
			super.onDestroy();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	@Override
	protected final void onHandleIntent(final Intent intent) {
		Logger.i("Begin Handling Intent.");
		
		// A null Intent is logged and dropped here, before getAction could throw.
		if ( intent == null ) {
			Logger.w("intent == null");
			return;
		}

		String action = intent.getAction();
		
		App app = App.getInstance();
		String intentText = AndroidUtility.getIntentText(intent);
		Logger.i("intentText = [%1$s]", intentText);

		// A null action skips this block and goes straight to processIntent. Matching uses
		// contains, so an action holding the NOTIFY_BEGIN_WATCH string triggers startForeground
		// and then falls through to processIntent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && action != null) { 
			if (action.contains(IIntentConstant.ACTION_NOTIFY_PREPARE_FOR_WATCH) ||
					action.contains(IIntentConstant.ACTION_NOTIFY_BEGIN_WATCH) ||
					action.contains(IIntentConstant.ACTION_START_FOREGROUND_SERVICE_RESERVATION)) {
				// Android O対策
				Logger.i("call startForeground in Android O");
				int id = 1;
				if (AppGeneralSetting.getInstance().getTvNotifyType() == 1) {
					id = Integer.MIN_VALUE;
				}
				this.startForeground(id, AppUtility.getNotification(this));
				// Only the self-start action reaches the return; it skips processIntent, since its
				// sole job was the startForeground call.
				if (!action.contains(IIntentConstant.ACTION_NOTIFY_PREPARE_FOR_WATCH) &&
						!action.contains(IIntentConstant.ACTION_NOTIFY_BEGIN_WATCH)) {
					return;
				}
			}
		}
		// Android O対策 END
		
		try {
			// No per-Intent wake lock is taken here; processing relies on mWakeLock, whose 120 s
			// timeout may already have run out.
			IntentContext.processIntent(app, intent);
		} catch (IntentProcessingException e) {
			LoggerRTM.e(e);
		} catch (Exception e) {
			LoggerRTM.e(e, "An unexpected exception has occurred.");
		} finally {
			Logger.i("End Handling Intent.");
		}
	}

}

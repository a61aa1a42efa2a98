/*
 * Listens for a high-temperature warning broadcast and hands four integer timer extras to a
 * callback supplied at construction. registerReceiver attaches the inner receiver to the stored
 * Context and unregisterReceiver detaches it. onReceive reads each timer through its own private
 * getter before calling ICallback.notify, and a caller can then pass those four values to
 * isTimerStopState to learn whether any timer is set.
 */
package jp.co.quavirel.px01.AirTunerService.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import jp.quavirel.px01.stationtv.commonLib.android.log.LoggerRTM;

public class TemperatureWarning {
	public interface ICallback{
		void notify(int highestTimer, int highTimer, int middleTimer, int lowTimer);
	}

	/**
	 * Non-null only while registered; the null check in unregisterReceiver makes a call before
	 * registering, or a second call, do nothing.
	 */
	private BroadcastReceiver mReceiver = null;

	private ICallback mCb = null;
	private Context mContext = null;

	private static final String KEYT_EXTRA_HIGHEST_TIMER = "highestTimer";
	private static final String KEYT_EXTRA_HIGH_TIMER = "highTimer";
	private static final String KEYT_EXTRA_MIDDLE_TIMER = "middleTimer";
	private static final String KEYT_EXTRA_LOW_TIMER = "lowTimer";

	public TemperatureWarning(Context context, ICallback cb) {
		mContext = context;
		mCb = cb;
	}

	public void registerReceiver() {
		mReceiver = new TemperatureWarningReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(TemperatureWarningReceiver.ACTION_HIGH_TEMPERATURE_WARNING);
		mContext.registerReceiver(mReceiver, filter);
	}

	public void unregisterReceiver() {
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	public class TemperatureWarningReceiver extends BroadcastReceiver {
		private static final String ACTION_HIGH_TEMPERATURE_WARNING = "com.fujitsu.mobile_phone.intent.action.ACTION_HIGH_TEMPERATURE_WARNING";

		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_HIGH_TEMPERATURE_WARNING.equals(intent.getAction())) {
				mCb.notify(
						getHighestTimer(intent),
						getHighTimer(intent),
						getMiddleTimer(intent),
						getLowTimer(intent)
				);
			}
		}
	}

	/**
	 * Each timer getter returns -1 when the broadcast lacks its extra, and isTimerStopState reads
	 * -1 as an unset timer.
	 */
	private int getHighestTimer(Intent intent) {
		return intent.getIntExtra(KEYT_EXTRA_HIGHEST_TIMER, -1);
	}
	private int getHighTimer(Intent intent) {
		return intent.getIntExtra(KEYT_EXTRA_HIGH_TIMER, -1);
	}
	private int getMiddleTimer(Intent intent) {
		return intent.getIntExtra(KEYT_EXTRA_MIDDLE_TIMER, -1);
	}
	private int getLowTimer(Intent intent) {
		return intent.getIntExtra(KEYT_EXTRA_LOW_TIMER, -1);
	}
	/**
	 * Returns false only when all four timers are -1; any other value in any one of them, such as
	 * highTimer 30 with the other three at -1, returns true.
	 */
	public static boolean isTimerStopState(int highestTimer, int highTimer, int middleTimer, int lowTimer) {
		LoggerRTM.e("highestTimer [%1$d]", highestTimer);
		LoggerRTM.e("highTimer [%1$d]", highTimer);
		LoggerRTM.e("middleTimer [%1$d]", middleTimer);
		LoggerRTM.e("lowTimer [%1$d]", lowTimer);

		if (highestTimer == -1 && highTimer == -1 && middleTimer == -1 && lowTimer == -1) {
			LoggerRTM.e("timer Limit OK");
			return false;
		}
		LoggerRTM.e("timer Limit NG");
		return true;
	}
}

/*
 * Listens for a temperature-state broadcast and hands the intent's boolean fullSegLimit extra to a
 * callback supplied at construction. The owner calls registerReceiver to attach a new inner
 * receiver to the stored Context and unregisterReceiver to detach it, and mReceiver is the only
 * state the two share.
 */
package jp.co.quavirel.px01.AirTunerService.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.commonLib.android.log.LoggerRTM;

public class TemperatureStateChanged {
	public interface ICallback {
		void change(boolean fullSegLimit);
	}
	/**
	 * Non-null only between registerReceiver and unregisterReceiver, so unregistering before
	 * registering, or twice, does nothing.
	 */
	private BroadcastReceiver mReceiver = null;

	private ICallback mCb = null;
	private Context mContext = null;

    public TemperatureStateChanged(Context context, ICallback cb) {
    	mContext = context;
    	mCb = cb;
    }

	public void registerReceiver() {
		mReceiver = new TemperatureStateChangedReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(TemperatureStateChangedReceiver.ACTION_TEMPERATURE_STATE_CHANGED);
		mContext.registerReceiver(mReceiver, filter);
	}

	public void unregisterReceiver() {
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

    public class TemperatureStateChangedReceiver extends BroadcastReceiver {
		private static final String ACTION_TEMPERATURE_STATE_CHANGED = "android.intent.action.ACTION_TEMPERATURE_STATE_CHANGED";

		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.d("TemperatureStateChanged onReceive()");
			if (ACTION_TEMPERATURE_STATE_CHANGED.equals(intent.getAction())) {
				// A broadcast that lacks the extra is read as true.
				boolean fullSegLimit = intent.getBooleanExtra("fullSegLimit", true);
				LoggerRTM.e("ACTION_TEMPERATURE_STATE_CHANGED\u3000fullSegLimit =" + fullSegLimit);

				mCb.change(fullSegLimit);
			}
		}
    }

    /**
     * Logs the flag and returns it unchanged, so passing true gives true and passing false gives
     * false.
     */
    public static boolean isFullSegAvailable(boolean fullSegLimit) {
		Logger.d("TemperatureStateChanged isFullSegAvailable:" + fullSegLimit);
    	return fullSegLimit;
    }
}

package jp.quavirel.px01.stationtv.common;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * アプリケーションで共有するスレッドを管理するクラスです。
 */
public final class ThreadManager {

	private static final ScheduledExecutorService sService = Executors.newSingleThreadScheduledExecutor();

	/**
	 * 共有の ScheduledExecutorService を取得します。
	 * @return ScheduledExecutorService
	 */
	public static final ScheduledExecutorService getService() {
		return sService;
	}

	private ThreadManager() {
	}
}

package jp.quavirel.px01.stationtv.localtuner.full;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.quavirel.px01.AirTunerService.custom.AirTunerDBTable;
import jp.quavirel.px01.stationtv.App;

/**
 * 放送局とチャンネルの情報、最後に視聴したチャンネル、現在のチャンネルを管理するクラスです。
 */
public final class LTStationChannelManager {

	/** 最後に視聴したチャンネルIDの設定キーです。 */
	public static final String KEY_LAST_CHANNEL_ID = "last_channel_id";

	private static final LTStationChannelManager sInstance = new LTStationChannelManager();

	private List<LTChannelData> mChannels = new ArrayList<LTChannelData>();
	private List<LTStationChannelData> mStations = new ArrayList<LTStationChannelData>();
	private String mLastChannelId;
	private LTChannelData mCurrentChannelData;

	/**
	 * インスタンスを取得します。
	 * @return LTStationChannelManager オブジェクト
	 */
	public static final LTStationChannelManager getInstance() {
		return sInstance;
	}

	/**
	 * Channel テーブルのすべての行をコンテンツプロバイダから読み込み、局ごとにまとめて保持します。
	 * @return チャンネル情報の一覧
	 */
	public final synchronized List<LTChannelData> getAllChannelDataFromContentProvider() {

		final List<LTChannelData> channels = new ArrayList<LTChannelData>();
		final Map<String, LTStationChannelData> stations = new LinkedHashMap<String, LTStationChannelData>();
		final Cursor cursor = App.getInstance().getContentResolver().query(
					AirTunerDBTable.Channel.CONTENT_URI,
					new String[] {
						AirTunerDBTable.Channel.DataColumns.CHANNEL_ID,
						AirTunerDBTable.Channel.DataColumns.STATION_NAME,
						AirTunerDBTable.Channel.DataColumns.CHANNEL_NR,
						AirTunerDBTable.Channel.DataColumns.SERVICE_ID,
						AirTunerDBTable.Channel.DataColumns.CHANNEL_NUMBER },
					null, null, AirTunerDBTable.Channel.DataColumns._ID);

		try {
			while (cursor.moveToNext()) {
				final LTChannelData channel = new LTChannelData(
							cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4));
				channels.add(channel);
				LTStationChannelData station = stations.get(channel.getStationName());
				if (station == null) {
					station = new LTStationChannelData();
					stations.put(channel.getStationName(), station);
				}
				station.getChannels().add(channel);
			}
		} finally {
			cursor.close();
		}

		mChannels = channels;
		mStations = new ArrayList<LTStationChannelData>(stations.values());

		return channels;
	}

	/**
	 * 最後に視聴したチャンネルIDを SharedPreferences から読み込みます。
	 */
	public final synchronized void loadLastChannelId() {
		mLastChannelId = getPreferences().getString(KEY_LAST_CHANNEL_ID, null);
	}

	/**
	 * 最後に視聴したチャンネルIDを SharedPreferences に保存します。
	 * @param channelId チャンネルID
	 */
	public final synchronized void saveLastChannelId(final String channelId) {
		getPreferences().edit().putString(KEY_LAST_CHANNEL_ID, channelId).apply();
		mLastChannelId = channelId;
	}

	/**
	 * 読み込んだ最後に視聴したチャンネルIDを取得します。
	 * @return チャンネルID。無い場合は null
	 */
	public final synchronized String getLastChannelId() {
		return mLastChannelId;
	}

	/**
	 * 保持しているチャンネルのうち、指定したチャンネルIDのものを現在のチャンネルにします。
	 * @param channelId チャンネルID
	 * @param isForce 未使用
	 * @return チャンネルが保持されていた場合は <code>true</code>
	 */
	public final synchronized boolean setCurrentStationData(final String channelId, final boolean isForce) {

		for (final LTChannelData channel : mChannels) {
			if (channel.getChannelId().equals(channelId)) {
				mCurrentChannelData = channel;
				return true;
			}
		}

		return false;
	}

	/**
	 * 放送局のチャンネルのうち、指定したリモコン番号のものを現在のチャンネルにします。<br>
	 * 放送局が null の場合は最初の放送局を対象とし、該当が無い場合は現在のチャンネルを null にします。
	 * @param station 放送局
	 * @param remoconIndex リモコン番号
	 */
	public final synchronized void setCurrentStationData(final LTStationChannelData station, final int remoconIndex) {

		mCurrentChannelData = null;

		final LTStationChannelData target = ((station == null) && !mStations.isEmpty()) ? mStations.get(0) : station;

		if (target == null) {
			return;
		}

		for (final LTChannelData channel : target.getChannels()) {
			if (channel.getRemoconIndex() == remoconIndex) {
				mCurrentChannelData = channel;
				return;
			}
		}
	}

	/**
	 * 現在のチャンネルを取得します。
	 * @return チャンネル情報。無い場合は null
	 */
	public final synchronized LTChannelData getCurrentChannelData() {
		return mCurrentChannelData;
	}

	private static SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
	}

	private LTStationChannelManager() {
	}
}

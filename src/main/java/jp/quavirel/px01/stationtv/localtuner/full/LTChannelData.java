package jp.quavirel.px01.stationtv.localtuner.full;

/**
 * Channel テーブルの1行を表すチャンネル情報です。
 */
public final class LTChannelData {

	private final String mChannelId;
	private final String mStationName;
	private final int mRemoconIndex;
	private final int mServiceId;
	private final int mPhysicalChannel;

	/**
	 * チャンネル情報を生成します。
	 * @param channelId チャンネルID (channelId 列)
	 * @param stationName 局名 (stationName 列)
	 * @param remoconIndex リモコン番号 (channelNr 列)
	 * @param serviceId サービスID (serviceID 列)
	 * @param physicalChannel 物理チャンネル (channelNumber 列)
	 */
	public LTChannelData(final String channelId, final String stationName, final int remoconIndex,
				final int serviceId, final int physicalChannel) {
		mChannelId = channelId;
		mStationName = stationName;
		mRemoconIndex = remoconIndex;
		mServiceId = serviceId;
		mPhysicalChannel = physicalChannel;
	}

	public final String getChannelId() {
		return mChannelId;
	}

	public final String getStationName() {
		return mStationName;
	}

	public final int getRemoconIndex() {
		return mRemoconIndex;
	}

	public final int getServiceId() {
		return mServiceId;
	}

	public final int getPhysicalChannel() {
		return mPhysicalChannel;
	}
}

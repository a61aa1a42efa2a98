/*
 * Resolves a UHF physical channel number to one stored channel's ID and station name by scanning
 * every channel from LTStationChannelManager, preferring a service ID match. Construction throws
 * IllegalArgumentException when the number is outside 13 to 62 or no stored channel uses it.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import jp.quavirel.px01.stationtv.localtuner.full.LTChannelData;
import jp.quavirel.px01.stationtv.localtuner.full.LTStationChannelManager;

/**
 * 物理チャンネルに保存されたチャンネルです。
 */
public final class PhysicalChannel {

	private final String mChannelId;
	private final String mStationName;

	/**
	 * 物理チャンネルが UHF のチャンネル (13～62) かを判定します。
	 * @param channel 物理チャンネル
	 * @return 有効な場合は <code>true</code>
	 */
	public static final boolean isValid(final int channel) {
		return (channel >= 13) && (channel <= 62);
	}

	/**
	 * 物理チャンネルに保存された最初のチャンネルを取得します。
	 * @param channel 物理チャンネル
	 * @throws IllegalArgumentException 物理チャンネルが無効か、チャンネルが保存されていない場合
	 */
	public PhysicalChannel(final int channel) {
		// Integer.MIN_VALUE as both service IDs makes a service match fail unless a stored ID
		// equals it, so the first stored channel on this physical channel is taken.
		this(channel, Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	/**
	 * 物理チャンネルに保存されたチャンネルを、サービスIDが一致するものを優先して取得します。
	 * @param channel 物理チャンネル
	 * @param onesegServiceId ワンセグのサービスID
	 * @param fullsegServiceId フルセグのサービスID
	 * @throws IllegalArgumentException 物理チャンネルが無効か、チャンネルが保存されていない場合
	 */
	public PhysicalChannel(final int channel, final int onesegServiceId, final int fullsegServiceId) {

		if (!isValid(channel)) {
			throw new IllegalArgumentException("Channel Number is invalid.");
		}

		LTChannelData found = null;

		for (final LTChannelData data : LTStationChannelManager.getInstance().getAllChannelDataFromContentProvider()) {
			if (data.getPhysicalChannel() != channel) {
				continue;
			}
			// A service ID match wins and ends the scan; otherwise the first channel seen is kept
			// as the fallback. With channels 1024 and 1032 on channel 27, asking for (9, 1032)
			// gives 1032, and asking for (9, 9) gives 1024.
			if ((data.getServiceId() == onesegServiceId) || (data.getServiceId() == fullsegServiceId)) {
				found = data;
				break;
			}
			if (found == null) {
				found = data;
			}
		}

		if (found == null) {
			throw new IllegalArgumentException("Channel is not found.");
		}

		mChannelId = found.getChannelId();
		mStationName = found.getStationName();
	}

	public final String getChannelId() {
		return mChannelId;
	}

	public final String getStationName() {
		return mStationName;
	}
}

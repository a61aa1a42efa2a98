package jp.quavirel.px01.stationtv.localtuner.full;

import java.util.ArrayList;
import java.util.List;

/**
 * 1つの放送局と、そのチャンネル情報の一覧です。
 */
public final class LTStationChannelData {

	private final List<LTChannelData> mChannels = new ArrayList<LTChannelData>();

	/**
	 * 放送局のチャンネル情報の一覧を取得します。
	 * @return チャンネル情報の一覧
	 */
	public final List<LTChannelData> getChannels() {
		return mChannels;
	}
}

package jp.quavirel.px01.stationtv.localtuner.custom;

/**
 * 他社アプリケーションとの連携に使用する定数です。
 */
public interface IVendorIntentConstant {

	/**
	 * DTV の予約・となり番組視聴時に、現在どのチューナーで動作するかを表します。
	 */
	public enum DTVSettingReceiveMode {
		/** 未定義 */
		DTV_SETTING_RECEIVEMODE_UNDEF(-1);

		private final int mValue;

		DTVSettingReceiveMode(final int value) {
			mValue = value;
		}

		/**
		 * Intent で受け渡す値を取得します。
		 * @return 値
		 */
		public int toValue() {
			return mValue;
		}
	}
}

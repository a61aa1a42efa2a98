package jp.co.quavirel.px01.AirTunerService.Message;

/**
 * チューナーサービスとやり取りするメッセージの定数です。
 */
public final class AirTunerServiceMessageList {

	/**
	 * 録画に関するメッセージの定数です。
	 */
	public static final class Record {

		/**
		 * 録画停止処理の結果です。Intent では {@link #toValue()} の値で受け渡します。
		 */
		public enum RecordStopResult {
			/** 成功 */
			SUCCESS(0),
			/** 保存先の空き容量不足 */
			STORAGE_FULL(1),
			/** 受信不可 */
			SIGNAL_LOST(2),
			/** 温度上昇 */
			HIGH_TEMPERATURE(3);

			private final int mValue;

			RecordStopResult(final int value) {
				mValue = value;
			}

			/**
			 * Intent で受け渡す値を取得します。
			 * @return 値
			 */
			public int toValue() {
				return mValue;
			}

			/**
			 * 値に対応する結果を取得します。
			 * @param value 値
			 * @return 結果。該当が無い場合は null
			 */
			public static RecordStopResult fromValue(final int value) {
				for (final RecordStopResult result : values()) {
					if (result.mValue == value) {
						return result;
					}
				}
				return null;
			}
		}

		private Record() {
		}
	}

	private AirTunerServiceMessageList() {
	}
}

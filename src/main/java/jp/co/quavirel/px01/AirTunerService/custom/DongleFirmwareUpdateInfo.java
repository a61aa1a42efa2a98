/*
 * Immutable carrier for one USB tuner firmware update indication, taken from an enum whose
 * constants each map to a fixed int through toValue, such as NEED_FW_UPDATE to 1.
 */
package jp.co.quavirel.px01.AirTunerService.custom;

public class DongleFirmwareUpdateInfo {
	public enum UsbTunerFirmwareUpdateIndication {
		NEED_NOTHING(0),
		NEED_FW_UPDATE(1),
		NEED_APP_UPDATE(2);
		private final int mValue;
		UsbTunerFirmwareUpdateIndication(int value) {
	        mValue = value;
	    }

	    public int toValue() {
	        return mValue;
	    }
	}

	private UsbTunerFirmwareUpdateIndication updateIndication_;

	/**
	 * Private, so callers must build every instance through the one-argument constructor.
	 */
	private DongleFirmwareUpdateInfo() {
	}

	public DongleFirmwareUpdateInfo(UsbTunerFirmwareUpdateIndication updateIndication) {
		updateIndication_ = updateIndication;
	}

	// 更新インディケーションのゲッター
	public UsbTunerFirmwareUpdateIndication getUpdateIndication() {
		return updateIndication_;
	}
}

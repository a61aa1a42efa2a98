/*
 * Groups the enums the reservation code shares, pairing constants with the numbers stored in the
 * database or Intents and with string and drawable resource IDs for notifications and toasts. The
 * number lookups fall back differently: ReservationType.valueOf(int) gives null for an unknown
 * number, SegmentType.valueOf(int) falls back to ONESEG, and FailState.valueOf gives UNKNOWN for a
 * null result. ReservationType also picks the notification sound through its nested
 * NotificationInfo, while AlarmType, FailState and RecordingType choose their texts and icons from
 * a ReservationType or SegmentType.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;

import jp.co.quavirel.px01.AirTunerService.Message.AirTunerServiceMessageList.Record.RecordStopResult;
import jp.quavirel.px01.stationtv.App;
import jp.quavirel.px01.stationtv.localtuner.full.app.R;

/**
 * 予約処理で使用する列挙型をまとめたものです。
 */
public interface IReservationConstant {

	/**
	 * Intent の送信元を表します。Intent には名前で格納されます。
	 */
	public enum Transition {
		/**
		 * Intents hold these constants by name, so renaming one changes the text that is written.
		 */
		UNKNOWN,
		NOTIFICATION,
		ACTION_ALARM,
		ACTION_REENTRY,
		ACTION_VALIDATE_FOR_EXECUTE,
		ACTION_EXECUTE,
		ACTION_NOTIFY_BEGIN_WATCH,
		ACTION_NOTIFY_PREPARE_FOR_WATCH,
		ACTION_NOTIFY_CONFLICT,
		ACTION_NOTIFY_START_PENDING_RECORDING,
		ACTION_NOTIFY_STOP_RECORDING,
		ACTION_SYSTEM_REENTRY,
		ACTION_SYSTEM_SHUTDOWN,
		ACTION_GGUIDE_DTV_VIEW,
		ACTION_GGUIDE_DTV_RESERVATION_DETAILS,
		ACTION_GGUIDE_DTV_RESERVATION_LIST,
		ACTION_VENDOR01_RUN,
		ACTION_VENDOR01_INSERT,
		ACTION_VENDOR01_VIEW,
		ACTION_ALERT_WATCH,
		ACTION_ALERT_CONFLICT,
	}

	/**
	 * Intent の送信方法を表します。
	 */
	public enum IntentType {
		/** アクティビティを起動します。 */
		ACTIVITIES,
		/** ブロードキャストします。 */
		BROADCAST,
		/** サービスを起動します。 */
		SERVICE,
		/** レシーバーを経由してサービスを起動します。 */
		SERVICE_VIA_RECEIVER,
	}

	/**
	 * 予約の種別です。
	 */
	public enum ReservationType {
		/** 視聴予約 */
		WATCH(0, R.drawable.ic_status_viewreservehstandby, R.string.nb_title_reservation_watch),
		/** 録画予約 */
		RECORD(1, R.drawable.ic_status_recreservestandby, R.string.nb_title_reservation_record);

		/**
		 * Number stored in the reservationKind column and in Intents: 0 for WATCH, 1 for RECORD.
		 */
		private final int mNumber;
		private final int mIconResourceId;
		private final int mTitleResourceId;

		ReservationType(final int number, final int iconResourceId, final int titleResourceId) {
			mNumber = number;
			mIconResourceId = iconResourceId;
			mTitleResourceId = titleResourceId;
		}

		/**
		 * データベースと Intent で使用する番号を取得します。
		 * @return 番号
		 */
		public int toNumber() {
			return mNumber;
		}

		/**
		 * 番号に対応する予約種別を取得します。
		 * @param number 番号
		 * @return 予約種別。該当が無い場合は null
		 */
		public static ReservationType valueOf(final int number) {
			// Linear search over the constants: 1 gives RECORD, while an unknown number such as 5
			// falls through the loop and gives null.
			for (final ReservationType type : values()) {
				if (type.mNumber == number) {
					return type;
				}
			}
			return null;
		}

		public int getIconResourceId() {
			return mIconResourceId;
		}

		public int getTitleResourceId() {
			return mTitleResourceId;
		}

		/**
		 * アラーム通知の音の情報を取得します。
		 * @param context Android Context
		 * @param alarmType アラーム種別
		 * @return 視聴予約は既定のアラーム音、録画予約は音なし
		 */
		public NotificationInfo getNotificationInfo(final Context context, final AlarmType alarmType) {
			// WATCH gets the system default alarm sound on the alarm stream; every other type gets
			// no sound on the notification stream.
			if (this == WATCH) {
				return new NotificationInfo(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), 0, AudioManager.STREAM_ALARM);
			}
			return new NotificationInfo(null, 0, AudioManager.STREAM_NOTIFICATION);
		}

		/**
		 * 通知の音の情報です。
		 */
		public static final class NotificationInfo {

			private final Uri mSound;
			private final int mDefaults;
			private final int mAudioStreamType;

			NotificationInfo(final Uri sound, final int defaults, final int audioStreamType) {
				mSound = sound;
				mDefaults = defaults;
				mAudioStreamType = audioStreamType;
			}

			public Uri getSound() {
				return mSound;
			}

			public int getDefaults() {
				return mDefaults;
			}

			public int getAudioStreamType() {
				return mAudioStreamType;
			}

			/**
			 * 音も既定の動作も無いかを判定します。
			 * @param info 通知の音の情報
			 * @return info が null か、音も既定の動作も無い場合は <code>true</code>
			 */
			public static boolean isNone(final NotificationInfo info) {
				// For the RECORD info, sound is null and defaults is 0, so this returns true; the
				// WATCH info carries the alarm sound URI and returns false.
				return (info == null) || ((info.mSound == null) && (info.mDefaults == 0));
			}

			@Override
			public String toString() {
				return "NotificationInfo { sound = [" + mSound + "], defaults = [" + mDefaults + "], streamType = [" + mAudioStreamType + "] }";
			}
		}
	}

	/**
	 * アラームの通知区分です。
	 */
	public enum AlarmType {
		/** 通知なし */
		NONE(0, 0),
		/** 予約開始 */
		START(R.string.nb_text_alarm_start_watch, R.string.nb_text_alarm_start_record);

		private final int mWatchResourceId;
		private final int mRecordResourceId;

		/**
		 * NONE holds 0 for both IDs, so getResourceId returns 0 for it whatever the reservation
		 * type.
		 */
		AlarmType(final int watchResourceId, final int recordResourceId) {
			mWatchResourceId = watchResourceId;
			mRecordResourceId = recordResourceId;
		}

		/**
		 * 予約種別に応じた通知メッセージの文字列IDを取得します。
		 * @param type 予約種別
		 * @return 文字列ID
		 */
		public int getResourceId(final ReservationType type) {
			// Any type other than WATCH, null included, gets the recording text.
			return (type == ReservationType.WATCH) ? mWatchResourceId : mRecordResourceId;
		}
	}

	/**
	 * 整合性検証、直前チェック、録画の失敗箇所を表します。
	 */
	public enum FailState {
		SUCCEED(R.string.fail_state_succeed),
		UNKNOWN(R.string.fail_state_unknown),
		WATCH(R.string.fail_state_watch),
		WATCH_SCANNING_CHANNELS(R.string.fail_state_watch_scanning_channels),
		WATCH_DELETING_CONTENTS(R.string.fail_state_watch_deleting_contents),
		RECORDING_STOPPED_CAUSED_BY_USER_OPERATION(R.string.fail_state_recording_stopped),
		RECORDING_STOPPED_CAUSED_BY_STORAGE_FULL(R.string.fail_state_recording_stopped_storage_full),
		RECORDING_STOPPED_CAUSED_BY_SIGNAL_LOST(R.string.fail_state_recording_stopped_signal_lost),
		RECORDING_STOPPED_CAUSED_BY_HIGH_TEMPERATURE(R.string.fail_state_recording_stopped_high_temperature);

		private final int mTextResourceId;

		FailState(final int textResourceId) {
			mTextResourceId = textResourceId;
		}

		/**
		 * 録画停止処理の結果に対応する失敗箇所を取得します。
		 * @param result 録画停止処理の結果
		 * @return 失敗箇所。null の場合は UNKNOWN
		 */
		public static FailState valueOf(final RecordStopResult result) {
			// A null result maps to UNKNOWN before the switch, since switching on a null enum
			// would throw.
			if (result == null) {
				return UNKNOWN;
			}
			switch (result) {
			case SUCCESS:
				return SUCCEED;
			case STORAGE_FULL:
				return RECORDING_STOPPED_CAUSED_BY_STORAGE_FULL;
			case SIGNAL_LOST:
				return RECORDING_STOPPED_CAUSED_BY_SIGNAL_LOST;
			// Every result other than the three named cases, whatever it is, maps to the
			// high-temperature state.
			default:
				return RECORDING_STOPPED_CAUSED_BY_HIGH_TEMPERATURE;
			}
		}

		/**
		 * 通知に表示するテキストを取得します。
		 * @return テキスト
		 */
		public String getNotificationText() {
			// Reads the string through the App singleton rather than a passed Context, so the
			// application instance must already be set up.
			return App.getInstance().getString(mTextResourceId);
		}

		/**
		 * トーストに表示するテキストの文字列IDを取得します。
		 * @param segmentType セグメント種別
		 * @return 文字列ID
		 */
		public int getToastText(final SegmentType segmentType) {
			// Only the user-operation stop has a segment-specific toast; every other state reuses
			// the ID its notification text uses.
			if (this == RECORDING_STOPPED_CAUSED_BY_USER_OPERATION) {
				return (segmentType == SegmentType.FULLSEG) ? R.string.toast_info_stop_record_fullseg : R.string.toast_info_stop_record_oneseg;
			}
			return mTextResourceId;
		}
	}

	/**
	 * セグメント種別です。
	 */
	public enum SegmentType {
		/** ワンセグ */
		ONESEG(0),
		/** フルセグ */
		FULLSEG(1);

		private final int mNumber;

		SegmentType(final int number) {
			mNumber = number;
		}

		/**
		 * データベースで使用する番号を取得します。
		 * @return 番号
		 */
		public int toNumber() {
			return mNumber;
		}

		/**
		 * 番号に対応するセグメント種別を取得します。
		 * @param number 番号
		 * @return セグメント種別。該当が無い場合は ONESEG
		 */
		public static SegmentType valueOf(final int number) {
			// Only 1 maps to FULLSEG; 0, or any other value such as 7 or -1, gives ONESEG, so this
			// never returns null.
			return (number == FULLSEG.mNumber) ? FULLSEG : ONESEG;
		}
	}

	/**
	 * 録画の種別です。
	 */
	public enum RecordingType {
		/** 予約録画 */
		Reservation;

		/**
		 * 録画中通知のタイトルの文字列IDを取得します。
		 * @param segmentType セグメント種別
		 * @return 文字列ID
		 */
		public int getTitleResourceId(final SegmentType segmentType) {
			// Chosen from the segment alone, not from the constant itself; a null segment gets the
			// one-segment title.
			return (segmentType == SegmentType.FULLSEG) ? R.string.nb_title_recording_fullseg : R.string.nb_title_recording_oneseg;
		}

		/**
		 * 録画中通知のアイコンのリソースIDを取得します。
		 * @param segmentType セグメント種別
		 * @return リソースID
		 */
		public int getIconResourceId(final SegmentType segmentType) {
			return (segmentType == SegmentType.FULLSEG) ? R.drawable.ic_status_rec_fullseg : R.drawable.ic_status_rec_oneseg;
		}
	}
}

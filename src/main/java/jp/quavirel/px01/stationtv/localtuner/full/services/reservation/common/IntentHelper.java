package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.quavirel.px01.stationtv.common.AppUtility;
import jp.quavirel.px01.stationtv.commonLib.StringUtility;
import jp.quavirel.px01.stationtv.commonLib.android.AndroidUtility;
import jp.quavirel.px01.stationtv.commonLib.android.log.Logger;
import jp.quavirel.px01.stationtv.commonLib.android.log.LoggerRTM;
import jp.quavirel.px01.stationtv.localtuner.custom.CustomUtility;
import jp.quavirel.px01.stationtv.localtuner.custom.IVendorIntentConstant;
import jp.quavirel.px01.stationtv.localtuner.full.LTChannelData;
import jp.quavirel.px01.stationtv.localtuner.full.LTFirstActivity;
import jp.quavirel.px01.stationtv.localtuner.full.LTStationChannelManager;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.AlarmType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.FailState;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.IntentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.Transition;

/**
 * Intent オブジェクトにアクセスするためのヘルパークラスです。<br>
 * Intent からの値の取得、値の設定、値の削除等を行うための各種静的メソッドを提供します。
 */
public final class IntentHelper {

	// ////////////////////////////////////
	// **********************************
	// TUNER 独自
	// **********************************
	// ////////////////////////////////////

	/**
	 * Intent オブジェクトから TUNER の録画予約のID値を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return TUNER 録画予約ID値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getTunerReservationId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// An absent extra returns Integer.MIN_VALUE, and callers compare against that sentinel.
		final int reservationId = intent.getIntExtra("reservation_id", Integer.MIN_VALUE);

		return reservationId;
	}

	/**
	 * Intent オブジェクトから TUNER の録画停止処理の結果を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>Integer.MIN_VALUE</code> を返します。
	 * @param intent 取得する Intent オブジェクト
	 * @return TUNER の録画停止処理の結果
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getTunerStopRecordingResult(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int result = intent.getIntExtra("stop_recording_result", Integer.MIN_VALUE);

		return result;
	}

	// ////////////////////////////////////
	// **********************************
	// TUNER/G_GUIDE 共通
	// **********************************
	// ////////////////////////////////////

	/**
	 * Intent オブジェクトから G-GUIDE が G_GUIDE を起動させたときの放送局のサービスID値を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return G-GUIDE 放送局のサービスID値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmViewServiceId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int serviceId = intent.getIntExtra(IIntentConstant.EXTRA_GGM_VIEW_SERVICE_ID, Integer.MIN_VALUE);

		return serviceId;
	}

	/**
	 * Intent オブジェクトから G-GUIDE が G_GUIDE を起動させたときの放送局のFullSegサービスID値を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return G-GUIDE 放送局のFullSegサービスID値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmViewFullSegServiceId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		int fullSegServiceId = intent.getIntExtra(IIntentConstant.EXTRA_GGM_VIEW_FULLSEG_SERVICE_ID, Integer.MIN_VALUE);

		// A full-seg service ID of 0 is treated the same as an absent one. Callers then only need
		// to check for Integer.MIN_VALUE.
		if (fullSegServiceId == 0) {
			fullSegServiceId = Integer.MIN_VALUE;
		}

		return fullSegServiceId;
	}

	/**
	 * Intent オブジェクトから G-GUIDE が G_GUIDE を起動させたときの放送局のチャンネル番号を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return G-GUIDE 放送局のチャンネル番号
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmViewChannelNo(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int channelNo = intent.getIntExtra(IIntentConstant.EXTRA_GGM_VIEW_CHANNEL_NO, Integer.MIN_VALUE);

		return channelNo;
	}

	/**
	 * Intent オブジェクトから G-GUIDE が G_GUIDE を起動させたときの放送局のサービス番号を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return G-GUIDE 放送局のサービス番号
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmViewServiceNo(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int serviceNo = intent.getIntExtra(IIntentConstant.EXTRA_GGM_VIEW_SERVICE_NO, Integer.MIN_VALUE);

		return serviceNo;
	}

	/**
	 * Intent オブジェクトから G-GUIDE が G_GUIDE を起動させたときの放送局の放送タイプを取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 放送対象地域区分の値が 1 の場合は <code>true</code>、それ以外は <code>false</code>。
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final boolean isGgmAreaOneseg(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int ggmFlag = intent.getIntExtra(IIntentConstant.EXTRA_GGM_AREA_FLAG, Integer.MIN_VALUE);
		// Only the exact value 1 means true. An absent extra, which reads as Integer.MIN_VALUE,
		// and every other value give false.
		final boolean isOneseg = (ggmFlag == 1);

		return isOneseg;
	}

	/**
	 * Intent オブジェクトから G-GUIDE が G_GUIDE を起動させたときの放送局のTV放送方式を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return TV放送方式 (1、2、3 のいずれか。それ以外の値の場合は 0)
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmAreaBroadcastingSignalFormat(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int signalFormat = intent.getIntExtra(IIntentConstant.EXTRA_GGM_BROADCAST_SIGNAL_FORMAT, Integer.MIN_VALUE);

		// Only 1, 2 and 3 pass through. Anything else, including an absent extra, returns 0.
		switch (signalFormat) {
		case 1:
		case 2:
		case 3:
			// 処理なし
			break;
		default:
			return 0;
		}

		return signalFormat;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の予約タイプを取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の予約タイプ
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmReservationType(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int type = intent.getIntExtra(IIntentConstant.EXTRA_GGM_RESERVATION_TYPE, Integer.MIN_VALUE);

		return type;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の放送局のサービスID値を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の放送局のサービスID値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmReservationServiceId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int id = intent.getIntExtra(IIntentConstant.EXTRA_GGM_RESERVATION_SERVICE_ID, Integer.MIN_VALUE);

		return id;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の放送局のFullSegサービスID値を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の放送局のFullSegサービスID値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmReservationFullSegServiceId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int id = intent.getIntExtra(IIntentConstant.EXTRA_GGM_RESERVATION_FULLSEG_SERVICE_ID, Integer.MIN_VALUE);

		return id;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の放送局の番組のeventID値を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の放送局の番組のeventID値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmReservationFullSegEventId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int id = intent.getIntExtra(IIntentConstant.EXTRA_GGM_RESERVATION_FULLSEG_EVENT_ID, Integer.MIN_VALUE);

		return id;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時のチャンネル番号を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時のチャンネル番号
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmReservationChannelNo(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int no = intent.getIntExtra(IIntentConstant.EXTRA_GGM_RESERVATION_CHANNEL_NO, Integer.MIN_VALUE);

		return no;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の放送局のサービス番号を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の放送局のサービス番号
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getGgmReservationServiceNo(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int no = intent.getIntExtra(IIntentConstant.EXTRA_GGM_RESERVATION_SERVICE_NO, Integer.MIN_VALUE);

		return no;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の放送開始時刻を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の放送開始時刻。
	 * @see android.content.Intent#getStringExtra(String)
	 */
	public static final String getGgmReservationStartDate(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String time = intent.getStringExtra(IIntentConstant.EXTRA_GGM_RESERVATION_START_DATE);

		return time;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の放送終了時刻を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の放送終了時刻。
	 * @see android.content.Intent#getStringExtra(String)
	 */
	public static final String getGgmReservationEndDate(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String time = intent.getStringExtra(IIntentConstant.EXTRA_GGM_RESERVATION_END_DATE);

		return time;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約実行時の番組名を取得します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 予約実行時の番組名。
	 * @see android.content.Intent#getStringExtra(String)
	 */
	public static final String getGgmReservationProgramName(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String programName = intent.getStringExtra(IIntentConstant.EXTRA_GGM_RESERVATION_PROGRAM_NAME);

		return programName;
	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約の各種プロパティの値をもとに、新しく {@link LTReservationEntity}
	 * オブジェクトを生成します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 新しく生成された LTReservationEntity オブジェクト
	 * @see #getGgmReservationChannelNo(Intent)
	 * @see #getGgmReservationType(Intent)
	 * @see #getGgmReservationProgramName(Intent)
	 * @see #getGgmReservationStartDate(Intent)
	 * @see #getGgmReservationEndDate(Intent)
	 */
	public static final LTReservationEntity createReservationFromGGuide(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// The segment type comes from the custom configuration, and it decides which service ID is
		// tried first.
		return IntentHelper.createReservationFromGGuide(intent, CustomUtility.getGgmRecordReservationSegmentType());

	}

	/**
	 * Intent オブジェクトから G-GUIDE に送信された予約の各種プロパティの値をもとに、新しく {@link LTReservationEntity}
	 * オブジェクトを生成します。
	 * @param intent 取得する Intent オブジェクト
	 * @param commonConfigSegmentType 予約に使用するセグメント種別
	 * @return 新しく生成された LTReservationEntity オブジェクト
	 * @see #getGgmReservationChannelNo(Intent)
	 * @see #getGgmReservationType(Intent)
	 * @see #getGgmReservationProgramName(Intent)
	 * @see #getGgmReservationStartDate(Intent)
	 * @see #getGgmReservationEndDate(Intent)
	 */
	public static final LTReservationEntity createReservationFromGGuide(final Intent intent,
				final SegmentType commonConfigSegmentType) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		int serviceId;
		final int ggmOnesegServiceId = IntentHelper.getGgmReservationServiceId(intent);
		final int ggmFullSegServiceId = IntentHelper.getGgmReservationFullSegServiceId(intent);
		final int ggmPhysicalChannel = IntentHelper.getGgmReservationChannelNo(intent);

		LTChannelData channelData = null;
		// The configured segment type picks which service ID to try first against the physical
		// channel.
		if (commonConfigSegmentType == SegmentType.ONESEG) {
			serviceId = ggmOnesegServiceId;
		} else {
			serviceId = ggmFullSegServiceId;
		}

		channelData = ReservationUtility.getChannelData(serviceId, ggmPhysicalChannel);
		// If the first lookup finds nothing, the lookup is retried with the other segment's
		// service ID on the same physical channel before any fallback.
		if (channelData == null) {
			if (commonConfigSegmentType == SegmentType.ONESEG) {
				serviceId = ggmFullSegServiceId;
			} else {
				serviceId = ggmOnesegServiceId;
			}

			channelData = ReservationUtility.getChannelData(serviceId, ggmPhysicalChannel);
		}

		String channelId = "";
		String stationName = "";
		int remoconIndex = 0;

		// Only this direct-lookup path sets remoconIndex. Every other path leaves it at 0.
		if (channelData != null) {
			channelId = channelData.getChannelId();
			stationName = channelData.getStationName();
			remoconIndex = channelData.getRemoconIndex();
		} else {
			// When no channel data matches, a PhysicalChannel is built from the raw physical
			// channel and both service IDs. It throws IllegalArgumentException when these do not
			// form a usable channel, and that exception sends control to the last-watched-channel
			// fallback.
			try {
				// チャンネルID、局情報を取得する
				final PhysicalChannel channel = new PhysicalChannel(ggmPhysicalChannel, ggmOnesegServiceId,
							ggmFullSegServiceId);

				channelId = channel.getChannelId();
				stationName = channel.getStationName();

			} catch (final IllegalArgumentException ex) {
				// 上記が例外をキャッチした場合、最後に見たチャンネルのものを予約情報に設定する

				// データベースからチャンネル情報をリフレッシュして取得する
				LTStationChannelManager.getInstance().getAllChannelDataFromContentProvider();

				// 最後に見たチャンネル情報を取得する
				LTStationChannelManager.getInstance().loadLastChannelId();

				channelData = null;
				// The last-watched channel is used if it can be made current. Otherwise the
				// current station is cleared and the manager is asked for a channel under two
				// remote-control type values in turn.
				if (LTStationChannelManager.getInstance().setCurrentStationData(
							LTStationChannelManager.getInstance().getLastChannelId(), true)) {
					channelData = LTStationChannelManager.getInstance().getCurrentChannelData();
				} else {
					LTStationChannelManager.getInstance().setCurrentStationData(null, 24);
					channelData = LTStationChannelManager.getInstance().getCurrentChannelData();

					// 取得できなかった場合は別のリモコン種別で再度取得する
					if (channelData == null) {
						LTStationChannelManager.getInstance().setCurrentStationData(null, 0);
						channelData = LTStationChannelManager.getInstance().getCurrentChannelData();
					}
				}

				if (channelData != null) {
					channelId = channelData.getChannelId();
					stationName = channelData.getStationName();
				} else {
					// 緊急のフォールバック（チャンネルID、リモコンインデックス、局情報を強制的に固定値で設定する）
					channelId = "TS.19.7FB2.1010";
					stationName = "Error";
					remoconIndex = 0;
				}
			}
		}

		int type = IntentHelper.getGgmReservationType(intent);
		// A missing reservation type is stored as 0, never as the Integer.MIN_VALUE sentinel.
		if (type == Integer.MIN_VALUE) {
			type = 0;
		}

		String title = "";
		// Any exception while converting the program name leaves the title empty, so a bad or
		// missing name never stops the reservation from being created.
		try {
			final CharSequence replacedTitle = AppUtility.replaceRomanNumerals(
						IntentHelper.getGgmReservationProgramName(intent),
						40);
			title = AppUtility.changeUnicodeString(replacedTitle.toString());
		} catch (final Exception ex) {
			Logger.w(ex);
			title = "";
		}

		int time;
		// The pattern has minute precision and is read in the default locale and time zone, so the
		// same text maps to different epoch seconds on devices in different time zones. The
		// formatter is built locally on each call because SimpleDateFormat is not thread-safe.
		final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

		try {
			// A missing string makes parse throw, and unparsable text also throws. Either way the
			// catch below sets the time to 0 rather than failing the whole reservation.
			final Date parsedTime = format.parse(IntentHelper.getGgmReservationStartDate(intent));
			// This is epoch seconds narrowed to int. For example, 1,600,000,000,123 ms becomes
			// 1,600,000,000.
			time = (int)(parsedTime.getTime() / 1000L);
		} catch (final Exception e) {
			Logger.w(e);
			time = 0;
		}
		// The start is copied out because the variable time is reused for the end time.
		final int start = time;

		try {
			final Date parsedTime = format.parse(IntentHelper.getGgmReservationEndDate(intent));
			time = (int)(parsedTime.getTime() / 1000L);
		} catch (final Exception e) {
			Logger.w(e);
			time = 0;
		}
		final int end = time;

		int duration;
		// A failed end parse leaves end at 0, which is at or before any parsed start, so the
		// duration becomes 60 rather than a negative span.
		if (end > start) {
			duration = end - start;
		} else {
			// 終了日時が開始日時以前の場合はとりあえず duration を 60 にしておく
			duration = 60;
		}

		// The entity records the segment type that was passed in, even when the channel was found
		// with the other segment's service ID.
		final SegmentType segType = commonConfigSegmentType;

		// 予約エンティティを生成する
		return new LTReservationEntity(
						0,
						type,
						channelId,
						null,
						title,
						remoconIndex,
						start,
						duration,
						0,
						0,
						stationName,
							segType.toNumber(),
						0,
						false,
						0,
						false,
						0);
	}

	// ////////////////////////////////////
	// **********************************
	// TUNER/vendor 共通
	// **********************************
	// ////////////////////////////////////

	/**
	 * Intent オブジェクトから チャンネル番号を取得します。
	 * @return チャンネル番号
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getVendor01ChannelNo(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int channelNo = intent.getIntExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_CHANNEL_NO", Integer.MIN_VALUE);

		return channelNo;
	}

	/**
	 * Intent オブジェクトから 予約タイプを取得します。
	 * @return 予約タイプ
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final IReservationConstant.ReservationType getVendor01ReservationType(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int reservationType = intent
					.getIntExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_TYPE", Integer.MIN_VALUE);

		final IReservationConstant.ReservationType type = IReservationConstant.ReservationType.valueOf(reservationType);

		return type;
	}

	/**
	 * Intent オブジェクトから 予約でのチャンネル番号を取得します。
	 * @return チャンネル番号
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getVendor01ReservationChannelNo(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int channelNo = intent.getIntExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_CHANNEL_NO",
					Integer.MIN_VALUE);

		return channelNo;
	}

	/**
	 * Intent オブジェクトから 予約での開始日時（ミリ秒）を取得します。
	 * @return 開始日時（ミリ秒）
	 * @see android.content.Intent#getLongExtra(String, long)
	 */
	public static final long getVendor01ReservationStartDateInMillis(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final long dateInMillis = intent.getLongExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_START_DATE",
					Integer.MIN_VALUE);

		return dateInMillis;
	}

	/**
	 * Intent オブジェクトから 予約での終了日時（ミリ秒）を取得します。
	 * @return 終了日時（ミリ秒）
	 * @see android.content.Intent#getLongExtra(String, long)
	 */
	public static final long getVendor01ReservationEndDateInMillis(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final long dateInMillis = intent.getLongExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_END_DATE",
					Integer.MIN_VALUE);

		return dateInMillis;
	}

	/**
	 * Intent オブジェクトから 予約での番組名を取得します。
	 * @return 番組名
	 * @see android.content.Intent#getStringExtra(String)
	 */
	public static final String getVendor01ReservationProgramName(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String programName = intent.getStringExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_RESERVATION_PROGRAM_NAME");

		// A null, empty or whitespace-only name returns null. Other names are cut to their first
		// 48 characters.
		if (StringUtility.isNullOrWhiteSpace(programName)) {
			return null;
		}

		return StringUtility.left(programName, 48);
	}

	/**
	 * Intent オブジェクトから vendor01 より送信された予約の各種プロパティの値をもとに、新しく {@link LTReservationEntity}
	 * オブジェクトを生成します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 新しく生成された LTReservationEntity オブジェクト
	 */
	public static final LTReservationEntity createReservationFromVendor01(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int channelNo = IntentHelper.getVendor01ReservationChannelNo(intent);
		// The channel number is validated before the type is read, so an invalid channel is
		// reported first, as IllegalStateException.
		if (!PhysicalChannel.isValid(channelNo)) {
			throw new IllegalStateException("Channel Number is invalid.");
		}

		final ReservationType type = IntentHelper.getVendor01ReservationType(intent);
		// A null reservation type is rejected before any channel or entity work is done.
		if (type == null) {
			throw new NullPointerException("Reservation Type is null.");
		}

		// Reservations from this source are always one-seg, whatever the channel.
		final SegmentType segType = SegmentType.ONESEG;

		// Unlike the G-GUIDE path, a PhysicalChannel exception here is not caught and reaches the
		// caller.
		final PhysicalChannel channel = new PhysicalChannel(channelNo);
		final String channelId = channel.getChannelId();
		final String stationName = channel.getStationName();

		// The vendor getters fall back to Integer.MIN_VALUE when a time is missing, so a missing
		// time becomes (int)(-2147483648 / 1000) = -2147483 seconds here. With both times missing,
		// start equals end and the duration below falls back to 60.
		final int start = (int)(IntentHelper.getVendor01ReservationStartDateInMillis(intent) / 1000L);
		// Times arrive in milliseconds and are stored as whole seconds in an int. Integer division
		// drops the rest, so 90,500 ms becomes 90.
		final int end = (int)(IntentHelper.getVendor01ReservationEndDateInMillis(intent) / 1000L);

		int duration;
		// An end at or before the start gives a fixed 60-second duration, so the entity is still
		// built. For example, start 1,000 and end 4,600 give 3,600; start 4,600 and end 1,000 give
		// 60.
		if (end > start) {
			duration = end - start;
		} else {
			// 終了日時が開始日時以前の場合はとりあえず duration を 60 にしておく
			duration = 60;
		}

		String title = "";
		// Any exception during title conversion leaves the title empty rather than failing the
		// reservation.
		try {
			final CharSequence replacedTitle = AppUtility.replaceRomanNumerals(
						IntentHelper.getVendor01ReservationProgramName(intent),
						40);
			title = AppUtility.changeUnicodeString(replacedTitle.toString());
		} catch (final Exception ex) {
			Logger.w(ex);
			title = "";
		}

		// 予約エンティティを生成する
		return new LTReservationEntity(
						0,
						type.toNumber(),
						channelId,
						null,
						title,
						0,
						start,
						duration,
						0,
						0,
						stationName,
						segType.toNumber());
	}

	/**
	 * Intent オブジェクトから DTV の予約・となり番組視聴時に現在どのチューナーで動作するかの値を取得します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return DTV の予約・となり番組視聴時に現在どのチューナーで動作するかの値
	 * @see android.content.Intent#getIntExtra(String, int)
	 * @see IVendorIntentConstant.DTVSettingReceiveMode
	 */
	public static final int getVendor01DTVSettingReceiveMode(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// Unlike most getters here, an absent value returns the UNDEF mode rather than
		// Integer.MIN_VALUE.
		final int mode = intent.getIntExtra("jp.co.sharp.android.oneseg.DTV_SETTING_RECEIVEMODE",
				IVendorIntentConstant.DTVSettingReceiveMode.DTV_SETTING_RECEIVEMODE_UNDEF.toValue());

		return mode;
	}

	/**
	 * Intent オブジェクトから サービスID値を取得します。
	 * @return サービスID値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getVendor01ServiceId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// An absent value returns -1 here, not Integer.MIN_VALUE.
		final int serviceId = intent.getIntExtra("jp.co.sharp.android.oneseg.EXTRA_KEY_SERVICE_ID", -1);

		return serviceId;
	}

	/**
	 * Intent オブジェクトから Highest タイマーの値を取得します。
	 * @return タイマーの値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getVendor02HighestTimer(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int timer = intent.getIntExtra("", -1);

		return timer;
	}

	/**
	 * Intent オブジェクトから High タイマーの値を取得します。
	 * @return タイマーの値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getVendor02HighTimer(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int timer = intent.getIntExtra("", -1);

		return timer;
	}

	/**
	 * Intent オブジェクトから Middle タイマーの値を取得します。
	 * @return タイマーの値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getVendor02MiddleTimer(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int timer = intent.getIntExtra("", -1);

		return timer;
	}

	/**
	 * Intent オブジェクトから Low タイマーの値を取得します。
	 * @return タイマーの値
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getVendor02LowTimer(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int timer = intent.getIntExtra("", -1);

		return timer;
	}

	/**
	 * Intent オブジェクトから フルセグ視聴・録画時の制限を取得します。
	 * @return フルセグ視聴・録画時の制限
	 * @see android.content.Intent#getBooleanExtra(String, boolean)
	 */
	public static final boolean getVendor02FullSegLimit(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final boolean fullSegLimit = intent.getBooleanExtra("", true);

		return fullSegLimit;
	}

	/**
	 * Intent オブジェクトの情報を文字列で取得します。
	 * @param intents 情報を取得する Intent オブジェクトの配列
	 * @return Intent オブジェクトの情報
	 * @see AndroidUtility#getIntentText(Intent)
	 */
	public static final String getIntentText(final Intent... intents) {

		if (intents == null) {
			return null;
		}

		final StringBuilder builder = new StringBuilder();

		for (final Intent intent : intents) {

			if (intent == null) {
			    continue;
			}

			// Texts are joined with "; ", so two intents give "A; B" with no trailing separator.
			if (builder.length() > 0) {
			    builder.append("; ");
			}

			builder.append(AndroidUtility.getIntentText(intent));
		}

		final String intentText = builder.toString();

		return intentText;
	}

	/**
	 * Intent オブジェクトから ROW ID 値を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は {@link Integer#MIN_VALUE} を返します。
	 * @param intent 取得する Intent オブジェクト
	 * @return ROW ID
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getRowId(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int rowId = intent.getIntExtra(IIntentConstant.EXTRA_ROW_ID,
					Integer.MIN_VALUE);

		// A missing row ID is only logged. Integer.MIN_VALUE is still returned, and the caller
		// must check for it.
		if (rowId == Integer.MIN_VALUE) {
			Logger.w("Reservation ID is Invalid.");
		}

		return rowId;
	}

	/**
	 * Intent オブジェクトに ROW ID 値を設定します。
	 * @param intent 設定する Intent オブジェクト
	 * @param rowId ROW ID 値
	 * @see android.content.Intent#putExtra(String, int)
	 */
	public static final void setRowId(final Intent intent, final int rowId) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_ROW_ID, rowId);
	}

	/**
	 * Intent オブジェクトから 継続情報（継続通知の再表示）を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>false</code> を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return 継続情報
	 * @see android.content.Intent#getBooleanExtra(String, boolean)
	 */
	public static final boolean isContinue(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final boolean isContinue = intent.getBooleanExtra(
					IIntentConstant.EXTRA_IS_CONTINUE, false);

		return isContinue;
	}

	/**
	 * Intent オブジェクトに 継続情報（継続通知の再表示）を設定します。<br>
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param isContinue 継続情報
	 * @see android.content.Intent#putExtra(String, boolean)
	 */
	public static final void setIsContinue(final Intent intent, final boolean isContinue) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_IS_CONTINUE, isContinue);
	}

	/**
	 * Intent オブジェクトから キャンセル情報を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>false</code> を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return キャンセル情報
	 * @see android.content.Intent#getBooleanExtra(String, boolean)
	 */
	public static final boolean isCancel(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final boolean isCancel = intent.getBooleanExtra(
					IIntentConstant.EXTRA_IS_CANCEL, false);

		return isCancel;
	}

	/**
	 * Intent オブジェクトに キャンセル情報を設定します。<br>
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param isCancel キャンセル情報
	 * @see android.content.Intent#putExtra(String, boolean)
	 */
	public static final void setIsCancel(final Intent intent, final boolean isCancel) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_IS_CANCEL, isCancel);
	}

	/**
	 * Intent オブジェクトから 視聴時のチャンネルID を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>null</code> を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return チャンネルID
	 * @see android.content.Intent#getStringExtra(String)
	 */
	public static final String getChannelIdForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String channelId = intent.getStringExtra(
					IIntentConstant.EXTRA_CHANNEL_ID_FOR_WATCH);

		return channelId;
	}

	/**
	 * Intent オブジェクトに 視聴時のチャンネルIDを設定します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param channelId 視聴時のチャンネルID
	 * @see android.content.Intent#putExtra(String, String)
	 */
	public static final void setChannelIdForWatch(final Intent intent, final String channelId) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// A blank channel ID is rejected with an exception, unlike the sub-channel setter, which
		// only logs.
		if (StringUtility.isNullOrWhiteSpace(channelId)) {
			throw new IllegalArgumentException("Channel ID is null or empty.");
		}

		intent.putExtra(IIntentConstant.EXTRA_CHANNEL_ID_FOR_WATCH, channelId);
	}

	/**
	 * Intent オブジェクトから 視聴時のチャンネルIDを除去します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @see android.content.Intent#removeExtra(String)
	 */
	public static final void removeChannelIdForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.removeExtra(IIntentConstant.EXTRA_CHANNEL_ID_FOR_WATCH);
	}

	/**
	 * Intent オブジェクトから 視聴時のサブチャンネルID を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>null</code> を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return サブチャンネルID
	 * @see android.content.Intent#getStringExtra(String)
	 */
	public static final String getSubChannelIdForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String subChannelId = intent.getStringExtra(
					IIntentConstant.EXTRA_SUB_CHANNEL_ID_FOR_WATCH);

		return subChannelId;
	}

	/**
	 * Intent オブジェクトに 視聴時のサブチャンネルIDを設定します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param subChannelId 視聴時のサブチャンネルID
	 * @see android.content.Intent#putExtra(String, String)
	 */
	public static final void setSubChannelIdForWatch(final Intent intent, final String subChannelId) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// A blank sub-channel ID is logged and not written. Any value already stored in the intent
		// stays in place.
		if (StringUtility.isNullOrWhiteSpace(subChannelId)) {
			LoggerRTM.e("SubChannel ID is null or empty.");
		} else {

			intent.putExtra(IIntentConstant.EXTRA_SUB_CHANNEL_ID_FOR_WATCH,
						subChannelId);
		}
	}

	/**
	 * Intent オブジェクトから 視聴時のサブチャンネルIDを除去します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @see android.content.Intent#removeExtra(String)
	 */
	public static final void removeSubChannelIdForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.removeExtra(IIntentConstant.EXTRA_SUB_CHANNEL_ID_FOR_WATCH);
	}

	/**
	 * Intent オブジェクトから 視聴時のサービスID を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は {@link Integer#MIN_VALUE} を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return サービスID
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getServiceIdForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int serviceId = intent.getIntExtra(
					IIntentConstant.EXTRA_SERVICE_ID_FOR_WATCH, Integer.MIN_VALUE);

		return serviceId;
	}

	/**
	 * Intent オブジェクトに 視聴時のサービスID値を設定します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param serviceId 視聴時のサービスID
	 * @see android.content.Intent#putExtra(String, int)
	 */
	public static final void setServiceIdForWatch(final Intent intent, final int serviceId) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_SERVICE_ID_FOR_WATCH, serviceId);
	}

	/**
	 * Intent オブジェクトから 視聴時のサービスID値を除去します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @see android.content.Intent#removeExtra(String)
	 */
	public static final void removeServiceIdForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.removeExtra(IIntentConstant.EXTRA_SERVICE_ID_FOR_WATCH);
	}

	/**
	 * Intent オブジェクトから 視聴時のチャンネル番号 を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は {@link Integer#MIN_VALUE} を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return チャンネル番号
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getChannelNumberForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final int number = intent.getIntExtra(
					IIntentConstant.EXTRA_CHANNEL_NO_FOR_WATCH, Integer.MIN_VALUE);

		return number;
	}

	/**
	 * Intent オブジェクトから 対象放送地域区分を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>false</code> を返します。
	 * @param intent 取得する Intent オブジェクト
	 * @return 放送対象地域区分のフラグ
	 */
	public static final boolean isAreaBroadcasting(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final boolean isAreaBroadcasting = intent.getBooleanExtra(IIntentConstant.EXTRA_IS_AREA_BROADCASTING, false);

		return isAreaBroadcasting;
	}

	/**
	 * Intent オブジェクトから TV放送方式を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は {@code -1} を返します。
	 * @param intent 取得する Intent オブジェクト
	 * @return TV放送方式
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getAreaBroadcastingSignalFormat(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// An absent format reads as -1, while the G-GUIDE format getter maps absent values to 0.
		final int signalFormat = intent.getIntExtra(IIntentConstant.EXTRA_AREA_BROADCASTING_SIGNAL_FORMAT, -1);

		return signalFormat;
	}

	/**
	 * Intent オブジェクトに 視聴時のチャンネル番号を設定します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param number 視聴時のチャンネル番号
	 * @see android.content.Intent#putExtra(String, int)
     */
	public static final void setChannelNumberForWatch(final Intent intent, final int number) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_CHANNEL_NO_FOR_WATCH, number);
	}

	/**
	 * Intent オブジェクトから 視聴時のチャンネル番号を除去します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @see android.content.Intent#removeExtra(String)
	 */
	public static final void removeChannelNumberForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.removeExtra(IIntentConstant.EXTRA_CHANNEL_NO_FOR_WATCH);
	}

	/**
	 * 視聴時の放送対象地域区分情報を {@link Intent} オブジェクトに設定します。
	 * @param intent 設定する Intent オブジェクト
	 * @param isAreaBroadcasting 放送対象地域区分のフラグ
	 * @param signalFormat TV放送方式
	 */
	public static final void setAreaBroadcastingFlagForWatch(
				final Intent intent,
				final boolean isAreaBroadcasting,
				final int signalFormat) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// The flag and the signal format are always written together, and
		// removeAreaOnesegFlagForWatch removes both. The keys are unqualified, unlike the
		// package-qualified reservation keys.
		intent.putExtra(IIntentConstant.EXTRA_IS_AREA_BROADCASTING, isAreaBroadcasting);
		intent.putExtra(IIntentConstant.EXTRA_AREA_BROADCASTING_SIGNAL_FORMAT, signalFormat);
	}

	/**
	 * Intent オブジェクトから 視聴時の放送対象地域区分情報を除去します。
	 * @param intent 設定する Intent オブジェクト
	 * @see android.content.Intent#removeExtra(String)
	 */
	public static final void removeAreaOnesegFlagForWatch(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.removeExtra(IIntentConstant.EXTRA_IS_AREA_BROADCASTING);
		intent.removeExtra(IIntentConstant.EXTRA_AREA_BROADCASTING_SIGNAL_FORMAT);
	}

	/**
	 * Intent オブジェクトから {@link LTReservationEntity} オブジェクトを取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>null</code> を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return LTReservationEntity オブジェクト
	 * @see android.content.Intent#getSerializableExtra(String)
	 */
	static final LTReservationEntity getReservation(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// This cast throws ClassCastException if some other Serializable was stored under this
		// key.
		final LTReservationEntity reservation = (LTReservationEntity)intent
					.getSerializableExtra(IIntentConstant.EXTRA_RESERVATION_ENTITY);

		return reservation;
	}

	/**
	 * Intent オブジェクトに {@link LTReservationEntity} オブジェクトを設定します。
	 * @param intent 設定する Intent オブジェクト
	 * @param reservation LTReservationEntity オブジェクト
	 * @see android.content.Intent#putExtra(String, java.io.Serializable)
	 */
	public static final void setReservation(final Intent intent, final LTReservationEntity reservation) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		if (reservation == null) {
			throw new NullPointerException("LTReservationEntity Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_RESERVATION_ENTITY, reservation);
	}

	/**
	 * Intent オブジェクトから 予約時の各種値が含まれた ReservationStartInfo オブジェクトを取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>null</code> を返します。<br>
	 * ReservationStartInfo オブジェクトはバンドルに包まれて設定されているため、バンドル経由で取得します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return ReservationStartInfo オブジェクト
	 *
	 * @see android.content.Intent#getBundleExtra(String)
	 * @see android.content.Bundle#getSerializable(String)
	 */
	public static final ReservationStartInfo getStartInfo(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// Reading must follow the same wrapping as setStartInfo: a Bundle stored under this key,
		// holding the object under the same key inside it.
		final Bundle bundle = intent.getBundleExtra(
					IIntentConstant.EXTRA_RESERVATION_START_INFO);

		if (bundle == null) {

			Logger.v("bundle == null");
			return null;
		}

		// This cast throws ClassCastException if a different Serializable type was stored under
		// the inner key.
		final ReservationStartInfo obj = (ReservationStartInfo)bundle
					.getSerializable(IIntentConstant.EXTRA_RESERVATION_START_INFO);

		return obj;
	}

	/**
	 * Intent オブジェクトに 予約時の各種値が含まれた ReservationStartInfo オブジェクトを設定します。<br>
	 * ReservationStartInfo オブジェクトはバンドルに包んで設定します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param info ReservationStartInfo オブジェクト
	 */
	public static final void setStartInfo(final Intent intent, final ReservationStartInfo info) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// A null info is only logged. It is still wrapped and stored, so getStartInfo then returns
		// null from the bundle.
		if (info == null) {
			Logger.w("ReservationStartInfo Object is null.");
		}

		final Bundle bundle = new Bundle();

		bundle.putSerializable(
					IIntentConstant.EXTRA_RESERVATION_START_INFO,
					info
				);

		intent.putExtra(IIntentConstant.EXTRA_RESERVATION_START_INFO, bundle);
	}

	/**
	 * Intent オブジェクトから 遷移元を取得します。<br>
	 * 値が存在しない、または不正な場合は {@link Transition#UNKNOWN} を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return Transition オブジェクト
	 */
	public static final Transition getTransitionSource(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String transitionName = intent.getStringExtra(
					IIntentConstant.EXTRA_TRANSITION_SOURCE);

		// Transitions are stored by enum name(). Renaming a constant makes intents written under
		// the old name read back as UNKNOWN, with a warning logged.
		if (StringUtility.isNullOrWhiteSpace(transitionName)) {
			return Transition.UNKNOWN;
		} else {
			try {
				return Transition.valueOf(transitionName);
			} catch (final Exception ex) {
				Logger.w(ex, "Transition Name is invalid. (name = [%1$s])", transitionName);
				return Transition.UNKNOWN;
			}
		}
	}

	/**
	 * Intent オブジェクトに 遷移元を設定します。<br>
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param transition Transition オブジェクト
	 */
	public static final void setTransitionSource(final Intent intent, final Transition transition) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		if (transition == null) {
			throw new NullPointerException("Transition Enum Object is null.");
		}

		// The name() string is written so that getTransitionSource can turn it back into the enum
		// with valueOf.
		intent.putExtra(IIntentConstant.EXTRA_TRANSITION_SOURCE,
					transition.name());
	}

	/**
	 * Intent オブジェクトから 遷移元を除去します。<br>
	 * 
	 * @param intent 設定する Intent オブジェクト
	 */
	public static final void removeTransitionSource(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.removeExtra(IIntentConstant.EXTRA_TRANSITION_SOURCE);
	}

	/**
	 * Intent オブジェクトから 独自のイベント処理に失敗した場合の情報を取得します。<br>
	 * 値が存在しない、または不正な場合は {@link FailState#SUCCEED} を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return FailState オブジェクト
	 */
	public static final FailState getFailState(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String failState = intent.getStringExtra(
					IIntentConstant.EXTRA_FAIL_STATE);

		if (StringUtility.isNullOrWhiteSpace(failState)) {
			// An absent or blank value means success, so only an explicitly stored FailState
			// reports a failure.
			return FailState.SUCCEED;
		}

		try {
			// A name that matches no constant is logged and also treated as SUCCEED.
			return FailState.valueOf(failState);
		} catch (final Exception ex) {
			Logger.w(ex, "FailState Name is invalid. (name = [%1$s])", failState);
			return FailState.SUCCEED;
		}
	}

	/**
	 * Intent オブジェクトに 独自のイベント処理に失敗した場合の情報を設定します。<br>
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param failState FailState オブジェクト
	 */
	public static final void setFailState(final Intent intent, final FailState failState) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		if (failState == null) {
			throw new NullPointerException("FailState Enum Object is null.");
		}

		// This is stored as name(), which is the form getFailState expects.
		intent.putExtra(IIntentConstant.EXTRA_FAIL_STATE, failState.name());
	}

	/**
	 * Intent オブジェクトから アラームの種類を取得します。<br>
	 * 値が存在しない、または不正な場合は {@link AlarmType#NONE} を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return AlarmType オブジェクト
	 */
	public static final AlarmType getAlarmType(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final String name = intent.getStringExtra(
					IIntentConstant.EXTRA_ALARM_TYPE);

		if (StringUtility.isNullOrWhiteSpace(name)) {
			return AlarmType.NONE;
		} else {
			try {
				// An unknown name is logged and read back as NONE, the same result as when no
				// value was stored.
				return AlarmType.valueOf(name);
			} catch (final Exception ex) {
				Logger.w(ex, "AlarmType Name is invalid. (name = [%1$s])", name);
				return AlarmType.NONE;
			}
		}
	}

	/**
	 * Intent オブジェクトに アラームの種類を設定します。<br>
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param alarmType AlarmType オブジェクト
	 */
	public static final void setAlarmType(final Intent intent, final AlarmType alarmType) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		if (alarmType == null) {
			throw new NullPointerException("AlarmType Enum Object is null.");
		}

		// This is stored as name(), which is the form getAlarmType expects.
		intent.putExtra(IIntentConstant.EXTRA_ALARM_TYPE, alarmType.name());
	}

	/**
	 * Intent オブジェクトから 処理の所要時間を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は {@code 0} を返します。<br>
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return 処理の所要時間
	 * @see android.content.Intent#getIntExtra(String, int)
	 */
	public static final int getDuration(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// An absent duration reads as 0.
		final int duration = intent.getIntExtra(IIntentConstant.EXTRA_DURATION,
					0);

		return duration;
	}

	/**
	 * Intent オブジェクトに 処理の所要時間を設定します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param duration 処理の所要時間
	 * @see android.content.Intent#putExtra(String, int)
	 */
	public static final void setDuration(final Intent intent, final int duration) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_DURATION, duration);
	}

	/**
	 * Intent オブジェクトから 一般的な文字列を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は <code>null</code> を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return 文字列
	 * @see android.content.Intent#getCharSequenceExtra(String)
	 */
	public static final CharSequence getText(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		final CharSequence text = intent.getCharSequenceExtra(
					IIntentConstant.EXTRA_TEXT);

		return text;
	}

	/**
	 * Intent オブジェクトに 一般的な文字列を設定します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param text 文字列
	 * @see android.content.Intent#putExtra(String, CharSequence)
	 */
	public static final void setText(final Intent intent, final CharSequence text) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// A null text is stored as is, and getText then returns null.
		intent.putExtra(IIntentConstant.EXTRA_TEXT, text);
	}

	/**
	 * Intent オブジェクトに ランチャーとしての情報を設定します。
	 * @param context このメソッドを呼び出す {@link Context} オブジェクト
	 * @param intent 設定する Intent オブジェクト
	 * @see android.content.Intent#setClass(Context, Class)
	 * @see android.content.Intent#setAction(String)
	 * @see android.content.Intent#addCategory(String)
	 * @see android.content.Intent#setFlags(int)
	 *
	 */
	public static final void embodyLauncher(final Context context, final Intent intent) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// The intent is retargeted to LTFirstActivity, replacing any class or component set
		// earlier.
		intent.setClass(context, LTFirstActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// setFlags replaces every existing flag with NEW_TASK, so flags set before this call are
		// lost. Add flags after this call if they are needed.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/**
	 * Intent オブジェクトが登録済みかどうかの判定を行います。<br>
	 * 
	 * @param context このメソッドを呼び出す {@link Context} オブジェクト
	 * @param intentType IntentType オブジェクト
	 * @param requestCode リクエストコード
	 * @param intentObjects 判定対象とする Intent オブジェクトの配列
	 * @return Intent オブジェクトが登録済みかどうか。
	 * @see IntentHelper#getPendingIntent(Context, IntentType, int, int, Intent...)
	 */
	public static final boolean isExistsAsPending(
				final Context context,
				final IntentType intentType,
				final int requestCode,
				final Intent... intentObjects) {

		// With FLAG_NO_CREATE, nothing is created and null means no matching PendingIntent exists.
		// A match needs the same type, the same request code and an equal intent. Extras are not
		// compared.
		final PendingIntent pendingIntent = IntentHelper.getPendingIntent(
					context,
					intentType,
					PendingIntent.FLAG_NO_CREATE,
					requestCode,
					intentObjects);

		return (pendingIntent != null);
	}

	/**
	 * Intent オブジェクトを元に {@link PendingIntent} のインスタンスを取得します。
	 * <p>
	 * 内部的に <code>getActivities</code> や <code>getService</code> メソッドを使用しているため、対象となる Intent オブジェクト
	 * は、引数<code>intentType</code> に指定する値と一致する必要があります。<br>
	 * また、Intent オブジェクトの配列は、<code>IntentType.ACTIVITIES </code>の場合は 1 つ以上、 <code>IntentType.SERVICE</code> や
	 * <code>IntentType.BROADCAST</code>、 <code>IntentType.SERVICE_VIA_RECEIVER</code> の場合は
	 * 最初の要素だけが使用されます。<br>
	 * 
	 * @param context このメソッドを呼び出す {@link Context} オブジェクト
	 * @param intentType IntentType オブジェクト
	 * @param flags フラグ値
	 * @param requestCode リクエストコード
	 * @param intentObjects 取得する Intent オブジェクトの配列
	 * @return PendingIntent オブジェクトのインスタンス
	 * @see PendingIntent#getActivities(Context, int, Intent[], int)
	 * @see PendingIntent#getBroadcast(Context, int, Intent, int)
	 * @see PendingIntent#getService(Context, int, Intent, int)
	 */
	public static final PendingIntent getPendingIntent(
				final Context context,
				final IntentType intentType,
				final int flags,
				final int requestCode,
				final Intent... intentObjects) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		if (intentType == null) {
			throw new NullPointerException("IntentType Enum Object is null.");
		}

		// Only the first element is checked for null. In the ACTIVITIES case, later elements are
		// passed on as they are.
		if ((intentObjects == null) || ((intentObjects.length == 0) || (intentObjects[0] == null))) {

			// 配列が null または空の場合は例外スロー対象とする
			throw new IllegalArgumentException("Intent Object is null or empty.");
		}

		PendingIntent pendingIntent = null;

		switch (intentType) {

		case ACTIVITIES:

			// All the intents are used. The last one is the activity that is shown, and the
			// earlier ones form its back stack.
			pendingIntent = PendingIntent.getActivities(context, requestCode, intentObjects, flags);

			break;

		case BROADCAST:

			// 配列の最初の要素だけ対象とする
			pendingIntent = PendingIntent.getBroadcast(context, requestCode, intentObjects[0], flags);

			break;

		case SERVICE:

			// 配列の最初の要素だけ対象とする
			pendingIntent = PendingIntent.getService(context, requestCode, intentObjects[0], flags);

			break;

		// This is created through getBroadcast exactly like BROADCAST, so the intent must target a
		// receiver, which then starts the service.
		case SERVICE_VIA_RECEIVER:

			// 配列の最初の要素だけ対象とする
			pendingIntent = PendingIntent.getBroadcast(context, requestCode, intentObjects[0], flags);

			break;

		// This is reached only if IntentType gains a constant that this switch does not handle.
		default:

			final String message = String.format(
						Locale.getDefault(),
						"IntentType Enum Object is not applicable. [%s]",
						intentType);

			throw new IllegalArgumentException(message);
		}

		return pendingIntent;
	}

	/**
	 * Intent オブジェクトから、録画予約の処理開始日時を取得します。<br>
	 * <code>Intent</code> オブジェクトに値が存在しない場合は {@code 0} を返します。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return 処理開始日時
	 * @see android.content.Intent#getLongExtra(String, long)
	 */
	public static final long getStartDateTime(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// An absent start time reads as 0. The int literal is widened to long.
		final long startDateTime = intent.getLongExtra(
					IIntentConstant.EXTRA_START_DATE_TIME, 0);

		return startDateTime;
	}

	/**
	 * Intent オブジェクトに、録画予約の処理開始日時を設定します
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param startDateTime 処理開始日時
	 * @see android.content.Intent#putExtra(String, long)
	 */
	public static final void setStartDateTime(final Intent intent, final long startDateTime) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		intent.putExtra(IIntentConstant.EXTRA_START_DATE_TIME,
					startDateTime);
	}

	/**
	 * Intent オブジェクトから、実行途中のイベントを受信するかどうかを取得します。<br>
	 * 値が設定されていない場合は <code>null</code> が返ります。
	 * 
	 * @param intent 取得する Intent オブジェクト
	 * @return 実行途中のイベントを受信するかどうか
	 * @see android.content.Intent#getBooleanExtra(String, boolean)
	 */
	public static final Boolean getReceiveWhileRunning(final Intent intent) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// hasExtra is checked first so that an absent value (null) can be told apart from a stored
		// false.
		if (!intent.hasExtra(IIntentConstant.EXTRA_RECEIVE_WHILE_RUNNING)) {

			return null;
		}

		final boolean receiveWhileRunning = intent.getBooleanExtra(
					IIntentConstant.EXTRA_RECEIVE_WHILE_RUNNING,
					true);

		return receiveWhileRunning;
	}

	/**
	 * Intent オブジェクトに、実行途中のイベントを受信するかどうかを設定します。<br>
	 * 既に値が設定されていて <code>null</code> が指定された場合は値を除去します。
	 * 
	 * @param intent 設定する Intent オブジェクト
	 * @param receive 次のイベントを受領するかどうか
	 * @see android.content.Intent#putExtra(String, java.io.Serializable)
	 */
	public static final void setReceiveWhileRunning(final Intent intent, final Boolean receive) {

		if (intent == null) {
			throw new NullPointerException("Intent Object is null.");
		}

		// Passing null removes an existing value. A non-null Boolean is written with the
		// Serializable overload, and getBooleanExtra reads it back.
		if (receive == null) {

			intent.removeExtra(IIntentConstant.EXTRA_RECEIVE_WHILE_RUNNING);
		} else {

			intent.putExtra(IIntentConstant.EXTRA_RECEIVE_WHILE_RUNNING,
						receive);
		}
	}

	/**
	 * コンテキストのパッケージ名と クラス名を渡すことで コンポーネントを生成し、インテントに設定する。<br>
	 * @param intent 設定する Intent オブジェクト
	 * @param context パッケージ名を取得する Context オブジェクト
	 * @param clazz コンポーネントのクラス
	 */
	public static final void setComponent(final Intent intent, final Context context, final Class<?> clazz) {

		// A null intent is only logged and ignored. Context and clazz are not checked, so a null
		// for either throws at the next statement.
		if (intent == null)  {
			LoggerRTM.e("intent == null");
			return;
		}

		final ComponentName componentName =
					new ComponentName(context.getPackageName(), clazz.getName());

		intent.setComponent(componentName);
	}

	/**
	 * Intent オブジェクトに含まれているExtras情報（名前 - 値 - 型）を文字列で全て取得する<br>
	 * All intent + bundles + bundles keys and values can be dumped like this. 
	 * Just execute:
	 * <p>
	 * <code>
	 * IntentHelper.dump(intent)
	 * </code>
	 * </p>
	 * @param intent 出力する Intent オブジェクト
	 * @return Intent オブジェクトと Extras の情報
	 */
	public static final String dump(final Intent intent) {

		if (intent == null)  {
			return "intent == null";
		}

		// Key order follows the bundle's key set and is not fixed between calls.
		final StringBuffer buffer = new StringBuffer();

		buffer.append("intent=" + intent);

		final Bundle bundle = intent.getExtras();

		if (bundle != null) {

			buffer.append(" extras={ ");

			for (final String key : bundle.keySet()) {

				final Object obj = bundle.get(key);

				if (obj == null) {
					buffer.append(String.format("%s=null ", key));
				} else {
					// Each entry is written as key=value (class) with a trailing space. For
					// example, an Integer 3 under "n" gives "n=3 (java.lang.Integer) ".
					buffer.append(String.format("%s=%s (%s) ", key, obj.toString(), obj.getClass().getName()));
				}
			}

			buffer.append("}");
		}

		return buffer.toString();
	}


	/**
	 * コンストラクター。<br>
	 * このクラスはインスタンス化できません。
	 */
	private IntentHelper() {

		// Being private, this constructor keeps the class from being instantiated, so its members
		// are used only as static methods.
		super();
	}
}

/*
 * Immutable, serializable carrier for what starting a reservation needs, built by
 * LTReservationEntity.createStartInfo and read by ExecuteIntentProcessor, which branches on the
 * kind and passes the row ID, segment type and title on.
 */
package jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common;

import java.io.Serializable;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;

/**
 * 予約の開始に必要な情報です。
 */
public final class ReservationStartInfo implements Serializable {

	/**
	 * Fixed serialization version, needed for this object to be written into and read back from
	 * Intents.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * _id of the Reservation row this info came from.
	 */
	private final int mRowId;
	/**
	 * Null when the entity's stored kind number was unknown, in which case ExecuteIntentProcessor
	 * takes the recording path because the kind is not WATCH.
	 */
	private final ReservationType mReservationKind;
	private final String mChannelId;
	private final String mStationName;
	private final String mTitle;
	/**
	 * Epoch seconds held in an int.
	 */
	private final int mStartDateTime;
	private final int mDuration;
	/**
	 * Never null when built by createStartInfo, since SegmentType.valueOf always returns a
	 * constant.
	 */
	private final SegmentType mSegmentType;

	/**
	 * 予約開始情報を生成します。
	 * @param rowId 予約の ROW ID
	 * @param reservationKind 予約種別
	 * @param channelId チャンネルID
	 * @param stationName 局名
	 * @param title 番組名
	 * @param startDateTime 開始日時 (エポック秒)
	 * @param duration 長さ (秒)
	 * @param segmentType セグメント種別
	 */
	public ReservationStartInfo(final int rowId, final ReservationType reservationKind, final String channelId,
				final String stationName, final String title, final int startDateTime, final int duration,
				final SegmentType segmentType) {
		mRowId = rowId;
		mReservationKind = reservationKind;
		mChannelId = channelId;
		mStationName = stationName;
		mTitle = title;
		mStartDateTime = startDateTime;
		mDuration = duration;
		mSegmentType = segmentType;
	}

	public final int getRowId() {
		return mRowId;
	}

	public final ReservationType getReservationKind() {
		return mReservationKind;
	}

	public final String getStationName() {
		return mStationName;
	}

	public final String getTitle() {
		return mTitle;
	}

	public final int getStartDateTime() {
		return mStartDateTime;
	}

	public final int getDuration() {
		return mDuration;
	}

	public final SegmentType getSegmentType() {
		return mSegmentType;
	}
}

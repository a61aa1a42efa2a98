/*
 * Holds one row of the Reservation table as immutable fields, built from explicit values or from a
 * cursor's current row and written back through toContentValues. The cursor constructor and
 * toContentValues use the same column names, with the station name kept in the label column. The
 * two boolean columns are stored as numbers and read back with a nonzero test. createStartInfo
 * turns the row into a ReservationStartInfo, mapping the stored kind and segment numbers to their
 * enums.
 */
package jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;

import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.ReservationType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.SegmentType;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.ReservationStartInfo;

/**
 * Reservation テーブルの1行を表す予約エンティティです。<br>
 * 局名は label 列に保存します。
 */
public final class LTReservationEntity implements Serializable {

	/**
	 * Fixed serialization version; changing the field layout without care stops older serialized
	 * entities from being read back.
	 */
	private static final long serialVersionUID = 1L;

	private final int mId;
	/**
	 * Raw number as stored; getReservationKind maps it through ReservationType.valueOf, which
	 * gives null for an unknown number such as 2.
	 */
	private final int mReservationKind;
	/**
	 * This first channel id, not mChannelTableId2, is the one createStartInfo hands on.
	 */
	private final String mChannelTableId;
	private final String mChannelTableId2;
	private final String mTitle;
	private final int mRemoteNumber;
	/**
	 * Epoch seconds held in an int, matching what the cursor constructor reads with getInt.
	 */
	private final int mScheduledStartDateTime;
	private final int mScheduledDuration;
	private final int mRepeatDayOfTheWeek;
	/**
	 * Kept apart from mReservationKind and only carried through to toContentValues; no getter
	 * reads it.
	 */
	private final int mReservationType;
	private final String mStationName;
	/**
	 * Stored segment number; createStartInfo maps it with SegmentType.valueOf, so any value other
	 * than 1 becomes ONESEG.
	 */
	private final int mSegmentType;
	private final int mScheduleState;
	/**
	 * Read back from an int column, so any nonzero stored value becomes true.
	 */
	private final boolean mTracking;
	private final int mTrackingTime;
	private final boolean mIsEndTimeRemoved;
	private final int mFailRecordState;

	/**
	 * 予約エンティティを生成します。
	 * @param id _id 列
	 * @param reservationKind reservationKind 列 (ReservationType の番号)
	 * @param channelTableId channelTableID 列
	 * @param channelTableId2 channelTableID2 列
	 * @param title title 列
	 * @param remoteNumber remoteNumber 列
	 * @param scheduledStartDateTime scheduledStartDateTime 列 (エポック秒)
	 * @param scheduledDuration scheduledDuration 列 (秒)
	 * @param repeatDayOfTheWeek repeatDayOfTheWeek 列
	 * @param reservationType reservationType 列
	 * @param stationName label 列 (局名)
	 * @param segmentType segmentType 列 (SegmentType の番号)
	 * @param scheduleState scheduleState 列
	 * @param tracking tracking 列
	 * @param trackingTime trackingTime 列
	 * @param isEndTimeRemoved isEndTimeRemoved 列
	 * @param failRecordState failRecordState 列
	 */
	public LTReservationEntity(final int id, final int reservationKind, final String channelTableId,
				final String channelTableId2, final String title, final int remoteNumber,
				final int scheduledStartDateTime, final int scheduledDuration, final int repeatDayOfTheWeek,
				final int reservationType, final String stationName, final int segmentType, final int scheduleState,
				final boolean tracking, final int trackingTime, final boolean isEndTimeRemoved, final int failRecordState) {
		// Values are stored as given with no checks, so null strings are kept and later written as
		// null column values.
		mId = id;
		mReservationKind = reservationKind;
		mChannelTableId = channelTableId;
		mChannelTableId2 = channelTableId2;
		mTitle = title;
		mRemoteNumber = remoteNumber;
		mScheduledStartDateTime = scheduledStartDateTime;
		mScheduledDuration = scheduledDuration;
		mRepeatDayOfTheWeek = repeatDayOfTheWeek;
		mReservationType = reservationType;
		mStationName = stationName;
		mSegmentType = segmentType;
		mScheduleState = scheduleState;
		mTracking = tracking;
		mTrackingTime = trackingTime;
		mIsEndTimeRemoved = isEndTimeRemoved;
		mFailRecordState = failRecordState;
	}

	/**
	 * 予約エンティティを生成します。残りの列は 0 または <code>false</code> です。
	 */
	public LTReservationEntity(final int id, final int reservationKind, final String channelTableId,
				final String channelTableId2, final String title, final int remoteNumber,
				final int scheduledStartDateTime, final int scheduledDuration, final int repeatDayOfTheWeek,
				final int reservationType, final String stationName, final int segmentType) {
		this(id, reservationKind, channelTableId, channelTableId2, title, remoteNumber, scheduledStartDateTime,
					scheduledDuration, repeatDayOfTheWeek, reservationType, stationName, segmentType, 0, false, 0, false, 0);
	}

	/**
	 * Reservation テーブルのカーソルの現在行から予約エンティティを生成します。
	 * @param cursor すべての列を持つカーソル
	 */
	public LTReservationEntity(final Cursor cursor) {
		// The cursor must sit on a valid row, and getColumnIndexOrThrow throws
		// IllegalArgumentException if any listed column is absent; the argument order must match
		// the main constructor's parameter order exactly.
		this(
			cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
			cursor.getInt(cursor.getColumnIndexOrThrow("reservationKind")),
			cursor.getString(cursor.getColumnIndexOrThrow("channelTableID")),
			cursor.getString(cursor.getColumnIndexOrThrow("channelTableID2")),
			cursor.getString(cursor.getColumnIndexOrThrow("title")),
			cursor.getInt(cursor.getColumnIndexOrThrow("remoteNumber")),
			cursor.getInt(cursor.getColumnIndexOrThrow("scheduledStartDateTime")),
			cursor.getInt(cursor.getColumnIndexOrThrow("scheduledDuration")),
			cursor.getInt(cursor.getColumnIndexOrThrow("repeatDayOfTheWeek")),
			cursor.getInt(cursor.getColumnIndexOrThrow("reservationType")),
			cursor.getString(cursor.getColumnIndexOrThrow("label")),
			cursor.getInt(cursor.getColumnIndexOrThrow("segmentType")),
			cursor.getInt(cursor.getColumnIndexOrThrow("scheduleState")),
			cursor.getInt(cursor.getColumnIndexOrThrow("tracking")) != 0,
			cursor.getInt(cursor.getColumnIndexOrThrow("trackingTime")),
			cursor.getInt(cursor.getColumnIndexOrThrow("isEndTimeRemoved")) != 0,
			cursor.getInt(cursor.getColumnIndexOrThrow("failRecordState")));
	}

	/**
	 * Reservation テーブルに書き込む値を生成します。_id は含みません。
	 * @return 列名と値
	 */
	public final ContentValues toContentValues() {

		// The column names here must stay in step with the cursor constructor, or a written row
		// will not read back the same.
		final ContentValues values = new ContentValues();
		values.put("reservationKind", mReservationKind);
		values.put("channelTableID", mChannelTableId);
		values.put("channelTableID2", mChannelTableId2);
		values.put("title", mTitle);
		values.put("remoteNumber", mRemoteNumber);
		values.put("scheduledStartDateTime", mScheduledStartDateTime);
		values.put("scheduledDuration", mScheduledDuration);
		values.put("repeatDayOfTheWeek", mRepeatDayOfTheWeek);
		values.put("reservationType", mReservationType);
		values.put("label", mStationName);
		values.put("segmentType", mSegmentType);
		values.put("scheduleState", mScheduleState);
		// Put as Boolean values, which the cursor constructor reads back through its nonzero test.
		values.put("tracking", mTracking);
		values.put("trackingTime", mTrackingTime);
		values.put("isEndTimeRemoved", mIsEndTimeRemoved);
		values.put("failRecordState", mFailRecordState);

		return values;
	}

	public final int getId() {
		return mId;
	}

	public final ReservationType getReservationKind() {
		// Can return null when the stored number matches no ReservationType, so callers must
		// check.
		return ReservationType.valueOf(mReservationKind);
	}

	public final String getTitle() {
		return mTitle;
	}

	public final String getStationName() {
		return mStationName;
	}

	public final int getRemoteNumber() {
		return mRemoteNumber;
	}

	public final int getScheduledStartDateTime() {
		return mScheduledStartDateTime;
	}

	public final int getScheduledDuration() {
		return mScheduledDuration;
	}

	/**
	 * この予約の開始情報を生成します。
	 * @param context Android Context
	 * @return 予約開始情報
	 */
	public final ReservationStartInfo createStartInfo(final Context context) {
		// Only the first channel id and the start-related columns are carried over; scheduleState,
		// tracking and the other state columns are left out, and the kind may be null as
		// getReservationKind allows.
		return new ReservationStartInfo(mId, getReservationKind(), mChannelTableId, mStationName, mTitle,
					mScheduledStartDateTime, mScheduledDuration, SegmentType.valueOf(mSegmentType));
	}
}

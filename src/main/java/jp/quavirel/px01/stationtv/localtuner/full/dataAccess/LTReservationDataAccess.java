package jp.quavirel.px01.stationtv.localtuner.full.dataAccess;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.quavirel.px01.AirTunerService.custom.AirTunerDBTable;
import jp.quavirel.px01.stationtv.localtuner.full.dataAccess.entities.LTReservationEntity;
import jp.quavirel.px01.stationtv.localtuner.full.services.reservation.common.IReservationConstant.FailState;

/**
 * 予約と録画結果のデータを、コンテンツプロバイダを通して読み書きするクラスです。
 */
public final class LTReservationDataAccess {

	/**
	 * ROW ID の予約を取得します。
	 * @param context Android Context
	 * @param rowId ROW ID
	 * @return 予約エンティティ。無い場合は null
	 */
	public static final LTReservationEntity select(final Context context, final int rowId) {

		final List<LTReservationEntity> list = select(context, "_id = ?", new String[] { Integer.toString(rowId) });

		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * すべての予約を取得します。
	 * @param context Android Context
	 * @return 予約エンティティの一覧
	 */
	public static final List<LTReservationEntity> selectAll(final Context context) {
		return select(context, null, null);
	}

	/**
	 * 予約を追加します。
	 * @param context Android Context
	 * @param reservation 予約エンティティ
	 * @return 追加した行の URI
	 */
	public static final Uri insert(final Context context, final LTReservationEntity reservation) {

		if (reservation == null) {
			throw new NullPointerException("LTReservationEntity Object is null.");
		}

		return context.getContentResolver().insert(AirTunerDBTable.Reservation.CONTENT_URI, reservation.toContentValues());
	}

	/**
	 * 予約の内容から録画結果を追加します。
	 * @param context Android Context
	 * @param reservation 予約エンティティ
	 * @param failState 録画の結果
	 * @return 追加した行の URI
	 */
	public static final Uri insertResult(final Context context, final LTReservationEntity reservation, final FailState failState) {

		final ContentValues values = new ContentValues();
		values.put("reservationTitle", reservation.getTitle());
		values.put("failRecordState", failState.ordinal());
		values.put("channelName", reservation.getStationName());
		values.put("channelNumber", reservation.getRemoteNumber());
		values.put("scheduledStartDateTime", reservation.getScheduledStartDateTime());
		values.put("scheduledDuration", reservation.getScheduledDuration());

		return context.getContentResolver().insert(AirTunerDBTable.RecResult.CONTENT_URI, values);
	}

	/**
	 * ROW ID の録画結果を削除します。
	 * @param context Android Context
	 * @param rowIds ROW ID の一覧
	 * @return 削除した行数
	 */
	public static final int deleteResults(final Context context, final List<Integer> rowIds) {

		if ((rowIds == null) || rowIds.isEmpty()) {
			return 0;
		}

		final String[] args = new String[rowIds.size()];
		for (int i = 0; i < args.length; i++) {
			args[i] = String.valueOf(rowIds.get(i));
		}
		final String where = "_id IN (" + String.join(",", Collections.nCopies(args.length, "?")) + ")";

		return context.getContentResolver().delete(AirTunerDBTable.RecResult.CONTENT_URI, where, args);
	}

	private static List<LTReservationEntity> select(final Context context, final String where, final String[] args) {

		if (context == null) {
			throw new NullPointerException("Context Object is null.");
		}

		final List<LTReservationEntity> list = new ArrayList<LTReservationEntity>();
		final Cursor cursor = context.getContentResolver().query(AirTunerDBTable.Reservation.CONTENT_URI, null, where, args, "_id");

		try {
			while (cursor.moveToNext()) {
				list.add(new LTReservationEntity(cursor));
			}
		} finally {
			cursor.close();
		}

		return list;
	}

	private LTReservationDataAccess() {
	}
}

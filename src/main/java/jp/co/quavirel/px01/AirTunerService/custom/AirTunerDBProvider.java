package jp.co.quavirel.px01.AirTunerService.custom;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * {@link AirTunerDBTable#AUTHORITIY} のコンテンツプロバイダです。<br>
 * URI の最後のセグメントが示すテーブルを SQLite で読み書きします。
 */
public final class AirTunerDBProvider extends ContentProvider {

	private static final String[] CREATE_TABLE_TEXTS = {
		AirTunerDBTable.Channel.CREATE_TABLE_TEXT,
		AirTunerDBTable.RecContent.CREATE_TABLE_TEXT,
		AirTunerDBTable.Reservation.CREATE_TABLE_TEXT,
		AirTunerDBTable.Event.CREATE_TABLE_TEXT,
		AirTunerDBTable.Mail.CREATE_TABLE_TEXT,
		AirTunerDBTable.Message.CREATE_TABLE_TEXT,
		AirTunerDBTable.RecResult.CREATE_TABLE_TEXT,
		AirTunerDBTable.SdContent.CREATE_TABLE_TEXT,
		AirTunerDBTable.AreaChannel.CREATE_TABLE_TEXT,
		AirTunerDBTable.ChannelList.CREATE_TABLE_TEXT,
		AirTunerDBTable.TvLink.CREATE_TABLE_TEXT,
	};

	private SQLiteOpenHelper mHelper;

	@Override
	public final boolean onCreate() {
		mHelper = new SQLiteOpenHelper(getContext(), "airtuner.db", null, 1) {
			@Override
			public void onCreate(final SQLiteDatabase db) {
				for (final String sql : CREATE_TABLE_TEXTS) {
					db.execSQL(sql);
				}
			}

			@Override
			public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
			}
		};
		return true;
	}

	@Override
	public final Cursor query(final Uri uri, final String[] projection, final String selection,
				final String[] selectionArgs, final String sortOrder) {
		return mHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public final Uri insert(final Uri uri, final ContentValues values) {
		final long id = mHelper.getWritableDatabase().insertOrThrow(uri.getLastPathSegment(), null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
		return mHelper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection, selectionArgs);
	}

	@Override
	public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		return mHelper.getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
	}

	@Override
	public final String getType(final Uri uri) {
		return null;
	}
}

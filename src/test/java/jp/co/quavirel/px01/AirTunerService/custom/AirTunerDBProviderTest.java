/*
 * Robolectric tests for the tuner content provider's tables, run through the ContentResolver. The
 * first test makes one round trip per table: insert through its content URI, update and read back
 * through its owner URI, then delete through the content URI and expect the table to be empty. The
 * second checks that a channel id stored as text keeps its leading zeros.
 */
package jp.co.quavirel.px01.AirTunerService.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AirTunerDBProviderTest {

    @Test
    public void everyTableTakesAndReturnsARowThroughItsUris() {
        // Each row holds the table's content URI, its owner URI built with the same owner name,
        // and one text column that the round trip writes.
        Object[][] tables = {
            { AirTunerDBTable.Channel.CONTENT_URI, AirTunerDBTable.Channel.GetContentUri("owner"), "stationName" },
            { AirTunerDBTable.RecContent.CONTENT_URI, AirTunerDBTable.RecContent.GetContentUri("owner"), "title" },
            { AirTunerDBTable.Reservation.CONTENT_URI, AirTunerDBTable.Reservation.GetContentUri("owner"), "title" },
            { AirTunerDBTable.Event.CONTENT_URI, AirTunerDBTable.Event.GetContentUri("owner"), "title" },
            { AirTunerDBTable.Mail.CONTENT_URI, AirTunerDBTable.Mail.GetContentUri("owner"), "title" },
            { AirTunerDBTable.Message.CONTENT_URI, AirTunerDBTable.Message.GetContentUri("owner"), "title" },
            { AirTunerDBTable.RecResult.CONTENT_URI, AirTunerDBTable.RecResult.GetContentUri("owner"), "reservationTitle" },
            { AirTunerDBTable.SdContent.CONTENT_URI, AirTunerDBTable.SdContent.GetContentUri("owner"), "titleName" },
            { AirTunerDBTable.AreaChannel.CONTENT_URI, AirTunerDBTable.AreaChannel.GetContentUri("owner"), "stateName" },
            { AirTunerDBTable.ChannelList.CONTENT_URI, AirTunerDBTable.ChannelList.GetContentUri("owner"), "name" },
            { AirTunerDBTable.TvLink.CONTENT_URI, AirTunerDBTable.TvLink.GetContentUri("owner"), "title" },
        };
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (Object[] table : tables) {
            Uri uri = (Uri) table[0];
            Uri userUri = (Uri) table[1];
            String column = (String) table[2];
            ContentValues values = new ContentValues();
            values.put(column, "番組");
            resolver.insert(uri, values);

            values.put(column, "番組2");
            // Exactly one updated row is expected, matched on the old value. The table's URI is
            // the failure message, so a failing table is named.
            assertEquals(uri.toString(), 1, resolver.update(userUri, values, column + " = ?", new String[] { "番組" }));
            try (Cursor cursor = resolver.query(userUri, new String[] { column }, null, null, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals("番組2", cursor.getString(0));
            }

            // A delete with no selection is expected to remove exactly one row, so each table must
            // start this test empty. The follow-up query must then find no row.
            assertEquals(1, resolver.delete(uri, null, null));
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                assertFalse(cursor.moveToFirst());
            }
        }
    }

    @Test
    public void channelIdKeepsItsLeadingZeros() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("channelId", "0012");
        resolver.insert(AirTunerDBTable.Channel.CONTENT_URI, values);
        try (Cursor cursor = resolver.query(AirTunerDBTable.Channel.CONTENT_URI, new String[] { "channelId" }, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // Read back as a string, "0012" must stay "0012" rather than becoming 12.
            assertEquals("0012", cursor.getString(0));
        }
    }
}

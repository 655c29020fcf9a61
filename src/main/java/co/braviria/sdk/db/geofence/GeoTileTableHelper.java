/*
 * Records which geo-tiles are stored locally and when each was last refreshed, in the GeoTile
 * table. Writes and the expiry delete take a database handle from the caller, so they can join a
 * transaction that also changes the Geofence table; hasTiles reads through the shared DBHelper.
 * Column indexes are cached in static state after the first non-empty query.
 */
package co.braviria.sdk.db.geofence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.db.CursorWrapper;
import co.braviria.sdk.db.DBHelper;
import co.braviria.sdk.location.geofence.model.GeoTile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for operations on the geo-tiles table.
 */
class GeoTileTableHelper {

    private static final String TAG = GeoTileTableHelper.class.getName();
    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();
    private static Map<String, Integer> columnIndexCache;

    private GeoTileTableHelper() {
    }

    /**
     * Upserts each tile with one shared current time, so a tile saved again gets a fresh
     * last_update_time; replaceOrThrow overwrites any row with the same id. Returns the number of
     * tiles written, which equals tiles.length.
     */
    static long insertTiles(SQLiteDatabase db, GeoTile[] tiles) {
        long time = System.currentTimeMillis();
        long result = 0L;
        for (GeoTile tile : tiles) {
            ContentValues values = new ContentValues();
            values.put("id", tile.getId());
            values.put("last_update_time", time);
            db.replaceOrThrow("GeoTile", null, values);
            result++;
        }
        return result;
    }

    /**
     * The index on last_update_time serves the range query in deleteTilesUpdatedBefore. Failures
     * are logged, not thrown.
     */
    static void createTable(SQLiteDatabase db) {
        try {
            StringBuilder sbuilder = new StringBuilder();
            sbuilder.append("CREATE TABLE GeoTile (")
                    .append("id TEXT PRIMARY KEY,")
                    .append("last_update_time BIGINT")
                    .append(");");
            db.execSQL(sbuilder.toString());

            sbuilder = new StringBuilder();
            sbuilder.append("CREATE INDEX last_update_time_index ON GeoTile")
                    .append(" (").append("last_update_time").append(");");
            db.execSQL(sbuilder.toString());
        } catch (SQLException ex) {
            Log.e(TAG, "Error while trying to create the geo-tiles table in the DB", ex);
        }
    }

    /**
     * Generates one ? placeholder per id and compares the count of matching rows with the array
     * length, so the result is true only when every id is stored. Duplicate ids make it false; for
     * example, [a, a] with a stored counts 1 against a length of 2.
     */
    static boolean hasTiles(String[] tileIds) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT COUNT (id) FROM GeoTile WHERE id IN (" + TextUtils.join(",", Collections.nCopies(tileIds
                .length, "?")) + ")";
        long count = DatabaseUtils.longForQuery(db, sql, tileIds);

        return tileIds.length == count;
    }


    /**
     * Reads the ids of tiles updated before the given time, then deletes them using the same
     * selection. It returns those ids so the caller can delete their geofences in the same
     * transaction.
     */
    static String[] deleteTilesUpdatedBefore(SQLiteDatabase db, long time) {
        String[] tileIds;
        Cursor cursor = null;

        try {
            String selection = "last_update_time < ?";
            String args = String.valueOf(time);
            String[] whereArgs = new String[]{args};
            String[] cols = {"id"};

            cursor = db.query("GeoTile", cols, selection, whereArgs, null, null, null, null);
            ArrayList<String> deletedIds = new ArrayList<String>();
            if (cursor != null && cursor.moveToFirst()) {
                if (columnIndexCache == null) {
                    int colCount = cursor.getColumnCount();
                    Map<String, Integer> tmp = new HashMap<String, Integer>(colCount);

                    tmp.put("id", cursor.getColumnIndex("id"));
                    tmp.put("last_update_time", cursor.getColumnIndex("last_update_time"));
                    columnIndexCache = tmp;
                }
                CursorWrapper wrapper = new CursorWrapper(cursor, columnIndexCache);

                while (!cursor.isAfterLast()) {
                    String id = wrapper.getString("id");
                    deletedIds.add(id);
                    cursor.moveToNext();
                }
            }

            // Runs even when no rows matched, in which case it deletes nothing.
            db.delete("GeoTile", selection, whereArgs);

            tileIds = deletedIds.toArray(new String[deletedIds.size()]);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return tileIds;
    }
}

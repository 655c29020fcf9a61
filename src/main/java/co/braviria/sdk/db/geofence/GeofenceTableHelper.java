/*
 * Keeps geofences in the Geofence table, each tagged with the tile it came from and a monitored
 * flag. Saving a tile replaces its geofences, and separate calls set or clear the flag. Queries
 * read rows back through queryGeofences, which drops duplicates with a HashSet. The id column has
 * no unique constraint, so one geofence id may appear under several tiles. Column indexes are
 * cached in static state after the first non-empty query.
 */
package co.braviria.sdk.db.geofence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import co.braviria.sdk.db.CursorWrapper;
import co.braviria.sdk.db.DBHelper;
import co.braviria.sdk.location.geofence.model.GeoTile;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for operations on the geofence table.
 */
class GeofenceTableHelper {

    private static final String TAG = GeofenceTableHelper.class.getName();
    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();
    private static Map<String, Integer> columnIndexCache;

    private GeofenceTableHelper() {
    }

    /**
     * Clears the flag on every monitored row and returns how many rows changed.
     */
    static int unmonitorAllGeofences() {
        ContentValues values = new ContentValues();
        values.put("is_monitored", 0);

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.update("Geofence", values, "is_monitored == 1", null);
    }

    /**
     * Takes the caller's handle so it joins the expiry transaction; one placeholder is built per
     * tile id.
     */
    static int deleteByTileIds(SQLiteDatabase db, String[] tileIds) {
        String whereClause = "geo_tile_id IN (" + TextUtils.join(",", Collections
                .nCopies(tileIds.length, "?")) + ")";
        return db.delete("Geofence", whereClause, tileIds);
    }

    /**
     * Marks every row whose id is in the array and leaves other rows with their current flag. A
     * geofence stored under two tiles has both rows marked and counted, so the result can exceed
     * the array length.
     */
    static int monitorGeofences(VMobGeofence[] geofences) {
        ContentValues values = new ContentValues();
        values.put("is_monitored", 1);

        String[] ids = new String[geofences.length];
        for (int i = 0; i < geofences.length; i++) {
            ids[i] = geofences[i].getId();
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.update("Geofence", values, "id IN (" +
                TextUtils
                        .join(",", Collections.nCopies(ids.length, "?")) + ")", ids);
    }

    /**
     * Deletes the existing geofences of these tiles before inserting the new set, so saving a tile
     * twice leaves one copy of each geofence. For example, tile T with g1 and g2, saved again,
     * still has two rows. New rows start unmonitored, so monitoring for them has to be set again.
     * Returns the number of rows inserted.
     */
    static long insertForTiles(SQLiteDatabase db, GeoTile[] tiles) {
        String[] tileIds = new String[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            tileIds[i] = tiles[i].getId();
        }
        db.delete("Geofence", "geo_tile_id IN (" + TextUtils
                .join(",", Collections.nCopies(tileIds.length, "?")) + ")", tileIds);
        long result = 0L;
        for (GeoTile tile : tiles) {
            for (VMobGeofence geofence : tile.getGeofences()) {
                ContentValues values = new ContentValues();
                values.put("id", geofence.getId());
                values.put("latitude", geofence.getLatitude());
                values.put("longitude", geofence.getLongitude());
                values.put("radius", geofence.getRadius());
                values.put("geo_tile_id", tile.getId());
                values.put("is_monitored", 0);
                db.insertOrThrow("Geofence", null, values);
                result++;
            }
        }
        return result;
    }

    /**
     * Returns null when no row matches; with several matching rows, it returns whichever the set
     * yields first.
     */
    static VMobGeofence getGeofence(String id) {
        VMobGeofence[] result = queryGeofences("id == ?", new String[]{id});
        return (result.length > 0 ? result[0] : null);
    }

    /**
     * The indexes on id and geo_tile_id back the lookups by geofence and by tile. Failures are
     * logged, not thrown.
     */
    static void createTable(SQLiteDatabase db) {
        try {
            StringBuilder sbuilder = new StringBuilder();
            sbuilder.append("CREATE TABLE Geofence (")
                    .append("id TEXT,")
                    .append("latitude DOUBLE,")
                    .append("longitude DOUBLE,")
                    .append("radius FLOAT,")
                    .append("geo_tile_id TEXT,")
                    .append("is_monitored BOOLEAN")
                    .append(");");
            db.execSQL(sbuilder.toString());

            sbuilder = new StringBuilder();
            sbuilder.append("CREATE INDEX geofence_id_index ON Geofence")
                    .append(" (").append("id")
                    .append(");");
            db.execSQL(sbuilder.toString());

            sbuilder = new StringBuilder();
            sbuilder.append("CREATE INDEX geo_tile_id_index ON Geofence")
                    .append(" (").append("geo_tile_id")
                    .append(");");
            db.execSQL(sbuilder.toString());
        } catch (SQLException ex) {
            Log.e(TAG, "Error while trying to create the geofences table in the DB", ex);
        }
    }

    /**
     * Builds geofences from id, latitude, longitude and radius only; geo_tile_id and the flag are
     * not copied. Rows equal under VMobGeofence equals and hashCode collapse into one, and the
     * array follows the set's iteration order. No match gives an empty array rather than null.
     */
    private static VMobGeofence[] queryGeofences(String whereClause, String[] whereArgs) {
        VMobGeofence[] geofences;

        Cursor cursor = null;

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query("Geofence", null, whereClause, whereArgs, null, null, null,
                    null);

            Set<VMobGeofence> geofencesSet = new HashSet<VMobGeofence>();
            if (cursor != null && cursor.moveToFirst()) {
                if (columnIndexCache == null) {
                    int colCount = cursor.getColumnCount();
                    Map<String, Integer> tmp = new HashMap<String, Integer>(colCount);
                    tmp.put("id", cursor.getColumnIndex("id"));
                    tmp.put("latitude", cursor.getColumnIndex("latitude"));
                    tmp.put("longitude", cursor.getColumnIndex("longitude"));
                    tmp.put("radius", cursor.getColumnIndex("radius"));
                    tmp.put("geo_tile_id", cursor.getColumnIndex("geo_tile_id"));
                    tmp.put("is_monitored", cursor.getColumnIndex("is_monitored"));
                    columnIndexCache = tmp;
                }
                CursorWrapper wrapper = new CursorWrapper(cursor, columnIndexCache);

                while (!cursor.isAfterLast()) {
                    VMobGeofence data = new VMobGeofence();
                    data.setId(wrapper.getString("id"));
                    data.setLatitude(wrapper.getDouble("latitude"));
                    data.setLongitude(wrapper.getDouble("longitude"));
                    data.setRadius(wrapper.getFloat("radius"));
                    geofencesSet.add(data);
                    cursor.moveToNext();
                }
                geofences = geofencesSet.toArray(new VMobGeofence[geofencesSet.size()]);
            } else {
                geofences = new VMobGeofence[0];
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return geofences;
    }

    static VMobGeofence[] getGeofencesByTileIds(String[] tileIds) {
        return queryGeofences("geo_tile_id IN (" + TextUtils.join(",", Collections
                .nCopies(tileIds.length, "?")) + ")", tileIds);
    }

    /**
     * Rows are compared to 1 because insertForTiles and monitorGeofences store the flag as 0 or 1.
     */
    static VMobGeofence[] getMonitoredGeofences() {
        return queryGeofences("is_monitored == 1", null);
    }
}

/*
 * Stores queued activity events in the Activity table of the shared database and reads them back
 * as Activity objects. Each row carries a nullable send_timestamp. markAllSent stamps every row
 * with one value, after which deleteBySendTimestamp removes that batch or clearSendTimestamp
 * removes the stamp again. The table's size is bounded by deleteExcessActivities and
 * deleteActivitiesBefore. Every method goes through the DBHelper singleton, and column indexes for
 * reading are cached in static state after the first non-empty query.
 */
package co.braviria.sdk.db.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import co.braviria.sdk.activity.model.Activity;
import co.braviria.sdk.activity.model.ActivityType;
import co.braviria.sdk.db.CursorWrapper;
import co.braviria.sdk.db.DBHelper;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.util.GsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Helper class for operations on the activity table.
 */
public class ActivityTableHelper {

    private static final String TAG = ActivityTableHelper.class.getName();
    /**
     * Obtained once at class load; every method opens its database through it rather than holding
     * a connection.
     */
    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();
    /**
     * Maps column name to cursor index. It is filled by the first getActivities call that finds
     * rows and reused afterwards, which works because that query always selects all columns of the
     * same table.
     */
    private static Map<String, Integer> columnIndexCache;

    private ActivityTableHelper() {
    }

    /**
     * Keeps the 1000 rows with the newest creation_date and deletes the rest. For example, with
     * 1200 rows the 200 oldest are removed and 200 is returned; with 1000 or fewer rows nothing is
     * deleted.
     */
    public static int deleteExcessActivities() {
        return deleteActivities("id NOT IN (SELECT id FROM Activity ORDER BY creation_date DESC LIMIT 1000) ", null);
    }

    /**
     * Sets send_timestamp back to NULL on every row carrying the given stamp and returns how many
     * rows changed. Rows with another stamp or no stamp are untouched.
     */
    public static int clearSendTimestamp(long sendTimestamp) {
        ContentValues values = new ContentValues();
        // The cast picks the Long overload of put, so SQL NULL is stored and the call is not
        // ambiguous between overloads.
        values.put("send_timestamp", (Long) null);
        return updateActivities(values, "send_timestamp = ?", new String[]{String.valueOf(sendTimestamp)});
    }

    /**
     * Shared by the update operations; a null selection updates every row.
     */
    private static int updateActivities(ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.update("Activity", values, selection, selectionArgs);
    }

    private static int deleteActivities(String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.delete("Activity", selection, selectionArgs);
    }

    /**
     * Maps every Activity field to its column and returns the new row ID. The id, type and
     * creation date are dereferenced, so they must be non-null. insertOrThrow throws SQLException
     * instead of returning -1, for example when the id already exists under the primary key.
     */
    public static long insertActivity(Activity activity) {
        ContentValues values = new ContentValues();
        values.put("id", activity.getId().toString());
        values.put("source_time", activity.getSourceTime());
        values.put("source_time_zone_offset", activity.getSourceTimeZoneOffset());
        values.put("type", activity.getType().name());
        values.put("action_code", activity.getActionCode());
        values.put("action_value_1", activity.getActionValue1());
        values.put("action_value_2", activity.getActionValue2());
        values.put("action_value_3", activity.getActionValue3());

        values.put("latitude", activity.getLatitude());
        values.put("longitude", activity.getLongitude());
        values.put("location_source", activity.getLocationSource());
        values.put("location_accuracy", activity.getLocationAccuracy());
        values.put("merchant_id", activity.getMerchantId());
        values.put("venue_id", activity.getVenueId());
        values.put("item_id", activity.getItemId());
        values.put("item_code", activity.getItemCode());
        // Beacons are stored as one JSON text column and parsed back in getActivities.
        values.put("beacons", GsonUtils.getSimpleGson().toJson(activity.getBeacons()));
        // Stored as epoch milliseconds, the unit that deleteActivitiesBefore and
        // countActivitiesBefore compare against.
        values.put("creation_date", activity.getCreationDate().getTime());
        values.put("send_timestamp", activity.getSendTimestamp());

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long result = db.insertOrThrow("Activity", null, values);

        return result;
    }

    /**
     * Column names here must match the keys used in insertActivity and getActivities. Failures are
     * logged rather than thrown, so onCreate still goes on to create the geofence tables.
     */
    public static void createTable(SQLiteDatabase db) {
        try {
            StringBuilder sbuilder = new StringBuilder();
            sbuilder.append("CREATE TABLE Activity (")
                    .append("id TEXT PRIMARY KEY,")
                    .append("source_time TEXT,")
                    .append("source_time_zone_offset TEXT,")
                    .append("type TEXT,")
                    .append("action_code TEXT,")
                    .append("action_value_1 TEXT,")
                    .append("action_value_2 TEXT,")
                    .append("action_value_3 TEXT,")
                    .append("latitude DOUBLE,")
                    .append("longitude DOUBLE,")
                    .append("location_source TEXT,")
                    .append("location_accuracy FLOAT,")
                    .append("merchant_id INTEGER,")
                    .append("venue_id INTEGER,")
                    .append("item_id INTEGER,")
                    .append("item_code TEXT,")

                    .append("beacons TEXT,")
                    .append("creation_date BIGINT,")
                    .append("send_timestamp BIGINT")
                    .append(");");
            db.execSQL(sbuilder.toString());
        } catch (SQLException ex) {
            Log.e(TAG, "Error while trying to create the activities table in the DB", ex);
        }
    }

    /**
     * The null selection stamps every row, including rows that already carried an earlier stamp;
     * returns the number of rows updated.
     */
    public static int markAllSent(long currentSendTimestamp) {
        ContentValues values = new ContentValues();
        values.put("send_timestamp", currentSendTimestamp);
        return updateActivities(values, null, null);
    }

    /**
     * Counts all rows, whether stamped or not.
     */
    public static long countActivities() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "Activity");
    }

    /**
     * The comparison is strict, so a row created exactly at the given time is kept.
     */
    public static int deleteActivitiesBefore(long time) {
        return deleteActivities("creation_date < ?", new String[]{String.valueOf(time)});
    }

    /**
     * Returns every row as an Activity, in no defined order because the query has no ORDER BY. An
     * empty table yields an empty list.
     */
    public static List<Activity> getActivities() {
        Cursor cursor = null;

        List<Activity> activities;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query("Activity", null, null, null, null, null, null);

            int count = cursor.getCount();
            activities = new ArrayList<Activity>(count);
            // moveToFirst is false on an empty result, which skips both the cache setup and the
            // row loop.
            if (cursor != null && cursor.moveToFirst()) {
                if (columnIndexCache == null) {
                    int columnCount = cursor.getColumnCount();
                    Map<String, Integer> tmp = new HashMap<String, Integer>(columnCount);
                    tmp.put("id", cursor.getColumnIndex("id"));
                    tmp.put("source_time", cursor.getColumnIndex("source_time"));
                    tmp.put("source_time_zone_offset", cursor.getColumnIndex("source_time_zone_offset"));
                    tmp.put("type", cursor.getColumnIndex("type"));
                    tmp.put("action_code", cursor.getColumnIndex("action_code"));
                    tmp.put("action_value_1", cursor.getColumnIndex("action_value_1"));
                    tmp.put("action_value_2", cursor.getColumnIndex("action_value_2"));
                    tmp.put("action_value_3", cursor.getColumnIndex("action_value_3"));
                    tmp.put("latitude", cursor.getColumnIndex("latitude"));
                    tmp.put("longitude", cursor.getColumnIndex("longitude"));
                    tmp.put("location_source", cursor.getColumnIndex("location_source"));
                    tmp.put("location_accuracy", cursor.getColumnIndex("location_accuracy"));
                    tmp.put("merchant_id", cursor.getColumnIndex("merchant_id"));
                    tmp.put("venue_id", cursor.getColumnIndex("venue_id"));
                    tmp.put("item_id", cursor.getColumnIndex("item_id"));
                    tmp.put("item_code", cursor.getColumnIndex("item_code"));
                    tmp.put("beacons", cursor.getColumnIndex("beacons"));
                    tmp.put("creation_date", cursor.getColumnIndex("creation_date"));
                    tmp.put("send_timestamp", cursor.getColumnIndex("send_timestamp"));

                    columnIndexCache = tmp;
                }
                CursorWrapper actWrapper = new CursorWrapper(cursor, columnIndexCache);

                while (!cursor.isAfterLast()) {
                    Activity data = new Activity();
                    // UUID.fromString and ActivityType.valueOf throw IllegalArgumentException when
                    // the stored text is not a valid UUID or enum name. The finally block still
                    // closes the cursor.
                    data.setId(UUID.fromString(actWrapper.getString("id")));
                    data.setSourceTime(actWrapper.getString("source_time"));
                    data.setSourceTimeZoneOffset(actWrapper.getString("source_time_zone_offset"));
                    data.setType(ActivityType.valueOf(actWrapper.getString("type")));
                    data.setActionCode(actWrapper.getString("action_code"));
                    data.setActionValue1(actWrapper.getString("action_value_1"));
                    data.setActionValue2(actWrapper.getString("action_value_2"));
                    data.setActionValue3(actWrapper.getString("action_value_3"));

                    data.setLatitude(actWrapper.getDouble("latitude"));
                    data.setLongitude(actWrapper.getDouble("longitude"));
                    data.setLocationSource(actWrapper.getString("location_source"));
                    data.setLocationAccuracy(actWrapper.getFloat("location_accuracy"));
                    data.setMerchantId(actWrapper.getInteger("merchant_id"));
                    data.setVenueId(actWrapper.getInteger("venue_id"));
                    data.setItemId(actWrapper.getInteger("item_id"));
                    data.setItemCode(actWrapper.getString("item_code"));
                    // The TypeToken keeps the element type, so Gson builds VMobBeacon objects
                    // rather than generic maps.
                    data.setBeacons(GsonUtils.getSimpleGson().fromJson(actWrapper.getString("beacons"),
                            new TypeToken<ArrayList<VMobBeacon>>() {
                            }.getType()));
                    long createdDate = actWrapper.getLong("creation_date");
                    data.setCreationDate(new Date(createdDate));
                    data.setSendTimestamp(actWrapper.getLong("send_timestamp"));

                    activities.add(data);
                    // Advancing until isAfterLast, starting from moveToFirst, visits each row
                    // exactly once.
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return activities;
    }

    /**
     * Removes only the rows stamped with this exact value, leaving any rows inserted after that
     * markAllSent call.
     */
    public static int deleteBySendTimestamp(long sendTimestamp) {
        return deleteActivities("send_timestamp = ?", new String[]{String.valueOf(sendTimestamp)});
    }

    /**
     * Counts rows whose creation_date is strictly below the argument. The string argument is
     * compared as a number because the BIGINT column has integer affinity; for example, 1000
     * counts a row at 999 but not one at 1000.
     */
    public static long countActivitiesBefore(long dateInMillis) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String query = "SELECT COUNT (*) FROM Activity WHERE creation_date < ?";
        return DatabaseUtils.longForQuery(db, query, new String[]{String.valueOf(dateInMillis)});
    }
}

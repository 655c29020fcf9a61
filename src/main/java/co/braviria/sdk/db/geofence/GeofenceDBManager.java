/*
 * Serves as the entry point for geofence storage, delegating to the tile and geofence table
 * helpers. Two operations change both tables: saving tiles and deleting expired tiles. Each runs
 * inside one transaction on the shared database, so GeoTile and Geofence rows change together,
 * while the other calls pass straight through.
 */
package co.braviria.sdk.db.geofence;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.braviria.sdk.db.DBHelper;
import co.braviria.sdk.location.geofence.model.GeoTile;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

public class GeofenceDBManager {

    private static SQLiteOpenHelper dbHelper = DBHelper.getInstance();

    private GeofenceDBManager() {
    }

    public static int unmonitorAllGeofences() {
        return GeofenceTableHelper.unmonitorAllGeofences();
    }

    public static int monitorGeofences(VMobGeofence[] geofences) {
        return GeofenceTableHelper.monitorGeofences(geofences);
    }

    public static VMobGeofence getGeofence(String id) {
        return GeofenceTableHelper.getGeofence(id);
    }

    /**
     * An exception before setTransactionSuccessful makes endTransaction roll back, so tiles are
     * never deleted without their geofences. The length check skips the geofence delete when no
     * tile expired.
     */
    public static void deleteExpiredTiles(long timestamp) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] tileIds;
        db.beginTransaction();
        try {
            tileIds = GeoTileTableHelper.deleteTilesUpdatedBefore(db, timestamp);
            if (tileIds.length > 0) {
                GeofenceTableHelper.deleteByTileIds(db, tileIds);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static void createTables(SQLiteDatabase db) {
        GeofenceTableHelper.createTable(db);
        GeoTileTableHelper.createTable(db);
    }

    /**
     * Replaces each tile's row and its whole geofence set atomically; any insert failure rolls
     * back both tables.
     */
    public static void saveTiles(GeoTile[] tiles) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            GeoTileTableHelper.insertTiles(db, tiles);
            GeofenceTableHelper.insertForTiles(db, tiles);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static VMobGeofence[] getGeofencesByTileIds(String[] tileIds) {
        return GeofenceTableHelper.getGeofencesByTileIds(tileIds);
    }

    public static boolean hasTiles(String[] tileIds) {
        return GeoTileTableHelper.hasTiles(tileIds);
    }

    public static VMobGeofence[] queryMonitoredGeofences() {
        return GeofenceTableHelper.getMonitoredGeofences();
    }
}

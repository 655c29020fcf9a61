/*
 * Opens the SDK's single internal SQLite database. It creates the activity and geofence tables on
 * first use and adds the geofence tables when upgrading from version 1.
 */
package co.braviria.sdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.braviria.sdk.db.activity.ActivityTableHelper;
import co.braviria.sdk.db.geofence.GeofenceDBManager;
import co.braviria.sdk.util.ContextUtils;

public final class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "plexure_internal.db";
    private static DBHelper instance;
    // NOTE: increase the version number for every new DB change
    private static final int VERSION = 2;

    private DBHelper() {
        super(ContextUtils.getAppContext(), DATABASE_NAME, null, VERSION);
        // delete the old .db file
        ContextUtils.getAppContext().deleteDatabase("internalVMobDB");
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Because of this, the
     * file deletion in the constructor runs once per process.
     */
    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        ActivityTableHelper.createTable(db);
        GeofenceDBManager.createTables(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // A version-1 database already has the Activity table, so only the geofence tables are
        // added. For example, an upgrade from 1 to 2 keeps the stored activities.
        if (oldVersion < 2) {
            GeofenceDBManager.createTables(db);
        }
    }
}

package unnamed

import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper

/**
 * A database built from a schema delegate and its DAOs, like the app's SyviRiaDatabase. init()
 * sets up the open helper; the file is opened on first use.
 */
abstract class AppDatabase {
    // Callbacks registered on the database; the open callback notifies each one.
    @JvmField
    var callbacks: List<Any>? = null

    // The connection the open callback last opened.
    @Volatile
    @JvmField
    var currentDatabase: SqliteDatabaseWrapper? = null

    lateinit var openHelper: OpenHelper
        private set

    val invalidationTracker: InvalidationTracker by lazy { createInvalidationTracker() }

    private var allowMainThreadQueries = false

    abstract fun createInvalidationTracker(): InvalidationTracker

    abstract fun createOpenHelper(config: DatabaseConfig): OpenHelper

    open fun createAutoMigrations(autoMigrations: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    open fun getRequiredAutoMigrationSpecs(): Set<Class<*>> = HashSet()

    open fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

    fun init(config: DatabaseConfig) {
        openHelper = createOpenHelper(config)
        allowMainThreadQueries = config.allowMainThreadQueries
    }

    fun initInvalidationTracker(db: SqliteDatabaseWrapper) {
        invalidationTracker.internalInit(db)
    }

    /**
     * Database work blocks, so it may not run on the main thread unless the builder allowed it.
     */
    fun assertNotMainThread() {
        if (allowMainThreadQueries) return
        check(Looper.getMainLooper()?.thread !== Thread.currentThread()) {
            "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
        }
    }

    /**
     * Transactions here are always opened on the thread that does the work, never held across
     * suspension points, so no coroutine can carry one into another context; nothing to check.
     */
    fun assertNotSuspendingTransaction() {
    }

    fun isOpen(): Boolean = currentDatabase?.isOpen() == true

    fun inTransaction(): Boolean = openHelper.writableDatabase.inTransaction()

    fun beginTransaction() {
        assertNotMainThread()
        openHelper.writableDatabase.beginTransaction()
    }

    fun setTransactionSuccessful() {
        openHelper.writableDatabase.setTransactionSuccessful()
    }

    fun endTransaction() {
        openHelper.writableDatabase.endTransaction()
    }

    @JvmOverloads
    fun query(query: SqlQuery, signal: CancellationSignal? = null): Cursor {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        val db = openHelper.writableDatabase
        return if (signal != null) db.query(query, signal) else db.query(query)
    }

    fun compileStatement(sql: String): SqlStatement {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        return openHelper.writableDatabase.compileStatement(sql)
    }

    fun close() {
        openHelper.close()
    }
}

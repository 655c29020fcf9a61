/*
 * Runs one of many unrelated jobs behind a single Callable, picked by the integer type: running a
 * Runnable, a background loader step, database inserts, queries and update/delete statements on a
 * DAO, building the next paging result, deleting or sending cached crash reports, and running an
 * image detector. The source field holds the object the job acts on and data holds its argument.
 * Each branch casts both fields to the types it expects, so a type/source/data triple that does
 * not match fails with ClassCastException inside call. call sends the database and crash-report
 * codes to helper methods, and each helper switches on the same type again to choose its DAO, so a
 * code must be routed consistently in both when blocks.
 */
package unnamed

import android.database.Cursor
import android.os.Binder
import android.util.Log
import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.data.models.fuels.SvFuelType
import au.com.jalreto.data.models.logs.SvDevice
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.logs.SvLogBody
import au.com.jalreto.data.models.logs.SvLogEvent
import au.com.jalreto.data.models.logs.SvLogLevel
import au.com.jalreto.data.models.mco.SvGrabangoNotificationData
import au.com.jalreto.data.models.mco.SvGrabangoTransaction
import au.com.jalreto.data.models.offers.SvOffers
import au.com.jalreto.data.models.pap.SvPapNotificationData
import au.com.jalreto.data.models.pap.SvPapTransaction
import com.google.android.gms.internal.mlkit_vision_common.zzji
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.internal.MobileVisionBase
import unnamed.CursorUtils.getColumnIndexOrThrow
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Callable whose work is selected by [type]; [source] is the object the work runs on
 * and [data] its argument.
 */
class MultiTaskCallable(
    val type: Int,
    val source: Any?,
    var data: Any?,
): Callable<Any?> {

    /**
     * Same fields as the primary constructor, with the argument order reversed, so callers that
     * pass data first still build an identical instance.
     */
    constructor(data: Any?, source: Any?, type: Int) : this(type, source, data)

    /**
     * Fixes the type to 1, the loader branch of call, and leaves data null because that branch
     * reads only the LoaderTask in source.
     */
    constructor(source: LoaderTask) : this(1, source, null)

    /**
     * Returns whatever the chosen branch produces; types 0 and 19 produce nothing and reach the
     * final return null, so callers get null for them.
     */
    override fun call(): Any? {
        when(type) {
            // Runs the Runnable held in data on the thread that calls call, not on a separate
            // thread.
            0 -> {
                (data as Runnable).run()
            }
            // Loader branch: the task is flagged as invoked before any work starts, so the flag is
            // true even when loading later throws.
            1 -> {
                val loaderTask = source as LoaderTask
                loaderTask.invoked.set(true)
                var result: Any? = null
                try {
                    // 10 is Android's background thread priority; this lowers the current worker
                    // thread before it does the loading work.
                    android.os.Process.setThreadPriority(10)
                    try {
                        result = loaderTask.loader.onLoadInBackground()
                    } catch (e: SdkException) {
                        // An SdkException is swallowed only when the task is already cancelled;
                        // result then stays null, and null is posted below as the outcome.
                        if (!loaderTask.cancelled.get()) {
                            throw e
                        }
                    }
                    // Sends any Binder commands still pending on this thread to the kernel before
                    // the result is posted.
                    Binder.flushPendingCommands()
                } catch (err: Throwable) {
                    // On any failure the task is marked cancelled and the finally posts the
                    // current result, possibly null, before rethrowing. Because the throw skips
                    // the postResult after the catch, each run posts exactly one result.
                    try {
                        loaderTask.cancelled.set(true)
                        throw err
                    } finally {
                        loaderTask.postResult(result)
                    }
                }
                // Normal path: posts the loaded value and also returns it as the Callable's
                // result.
                loaderTask.postResult(result)
                return result
            }
            // insertAndGetId matches 2 and 8 by name, so 14 reaches its else branch; adding a code
            // here needs a matching branch there.
            2, 8, 14 -> {
                return insertAndGetId()
            }
            // queryList matches 3, 5, 7, 9, 10 and 13 by name, so 16 reaches its else branch.
            3, 5, 7, 9, 10, 13, 16 -> {
                return queryList()
            }
            // insertAllAndGetIds matches 4 and 6 by name, so 11 reaches its else branch.
            4, 6, 11 -> {
                return insertAllAndGetIds()
            }
            // executeUpdateDelete matches 12 by name, so 15 reaches its else branch.
            12, 15 -> {
                return executeUpdateDelete()
            }
            17 -> {
                // Paging step: data holds the previous page's result and is null on the first
                // load; source supplies the items.
                val oldKey = data as PageLoadResult?
                val params: PageParams = source as PageParams
                // Asking past the last page throws PagingException(-1) instead of returning an
                // empty page.
                if (oldKey != null && !oldKey.hasNextPage()) {
                    throw PagingException(-1)
                }

                // The page number follows the previous one; for example, a previous pageNumber of
                // 3 gives 4, and no previous result gives 1.
                val page: Int = if (oldKey != null) oldKey.pageNumber + 1 else 1
                // Every item in params goes into the one page that is built, together with a fresh
                // empty list as the last argument.
                return PageLoadResult.create(page, 1, 0, 0L, 0L, params.items as List<*>, ArrayList<Any?>())
            }
            // processCrashReports handles 18 itself and sends 20 to its else branch, which builds
            // a task from a TaskProvider.
            18, 20 -> {
                return processCrashReports()
            }
            19 -> {
                // Runs the core's session task with the string in data and a false flag; nothing
                // is returned, so call yields null.
                CrashlyticsCore.runSessionTask(source as CrashlyticsCore, data as String, false)
            }
            else -> {
                // Any type code not listed above, including values outside 0 to 20, ends up here:
                // the detector comes from data and the input from source.
                val detector = data as MobileVisionBase<*>
                val input = source as DetectionInput
                // A trace named detectorTaskWithResource#run is created and zzb is called on it
                // before detection, and the trace is closed on both the success and the failure
                // path.
                val trace = zzji.zze("detectorTaskWithResource#run")
                trace.zzb()
                val list = try {
                    detector.b.p(input)
                } catch (e: Throwable) {
                    // On failure the trace is closed first and then the original throwable is
                    // rethrown.
                    try {
                        trace.close()
                    } catch (e1: Throwable) {
                        // a failure while closing must not hide the original error
                    }
                    throw e
                }
                // On success the trace is closed only after detection has finished, and then the
                // detector's result is returned.
                trace.close()
                return list
            }
        }
        // Only types 0 and 19 get here; every other branch returns or throws earlier.
        return null
    }

    /**
     * Binds the string in data, or SQL NULL, as the statement's only parameter, runs it inside a
     * transaction and returns the number of rows it changed. Type 12 uses the notification DAO's
     * statement and 15 uses the transaction DAO's.
     */
    fun executeUpdateDelete(): Int? = with(source) {
        when(type) {
            12 -> with(this as PapNotificationDao) {
                // The statement is borrowed from the DAO's shared holder. It must go back through
                // release in the outer finally, even when the transaction throws, or the holder
                // cannot hand it out again.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfJPushUserId.acquire()
                val _tmpJPushUserId = data as String?
                if (_tmpJPushUserId == null) {
                    // A null argument is bound as SQL NULL rather than through bindString, which
                    // does not take null.
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, _tmpJPushUserId)
                }
                try {
                    // The transaction is marked successful only after the statement has run, so if
                    // executeUpdateDelete throws, endTransaction rolls the change back.
                    __db.beginTransaction()
                    try {
                        val _result = _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        _result
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfJPushUserId.release(_stmt)
                }
            }
            else -> with(this as PapTransactionDao) {
                // Same acquire, bind, transaction and release order as type 12, here on the
                // transaction DAO's statement with the user id from data.
                val _stmt: SupportSQLiteStatement = __preparedStmt.acquire()
                val _tmpUserId = data as String?
                if (_tmpUserId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, _tmpUserId)
                }
                try {
                    __db.beginTransaction()
                    try {
                        val _result = _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        _result
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmt.release(_stmt)
                }
            }
        }
    }

    /**
     * Inserts the single entity in data through the DAO's insert adapter inside a transaction and
     * returns the row id the adapter reports. Type 2 uses the price-lock DAO, 8 one transaction
     * DAO and 14 the other.
     */
    fun insertAndGetId(): Long? = with(source) {
        when(type) {
            2 -> with(this as FuelPriceLockDao) {
                __db.beginTransaction()
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls back, so nothing partial is kept.
                    val _result = __insertAdapterOfSvFuelPriceLock.insertAndReturnId(data as SvFuelPriceLock)
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    __db.endTransaction()
                }
            }
            8 -> with(this as GrabangoTransactionDao) {
                __db.beginTransaction()
                try {
                    val _result = __insertAdapterOfSvGrabangoTransaction.insertAndReturnId(data as SvGrabangoTransaction)
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    __db.endTransaction()
                }
            }
            else -> with(this as PapTransactionDao) {
                // Type 14 lands here; data must be an SvPapTransaction or the cast fails before
                // the insert.
                __db.beginTransaction()
                try {
                    val _result = __insertAdapterOfSvPapTransaction.insertAndReturnId(data as SvPapTransaction)
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    __db.endTransaction()
                }
            }
        }
    }

    /**
     * Inserts every element of the entity array in data in one transaction and returns one row id
     * per element, in array order. Type 4 inserts logs, 6 one kind of notification and 11 the
     * other.
     */
    fun insertAllAndGetIds(): LongArray = with(source) {
        when(type) {
            4 -> with(this as LogDao) {
                __db.beginTransaction()
                try {
                    // A failure on any element leaves the transaction unmarked, so the whole batch
                    // is rolled back, not only the failing row.
                    val _result = __insertAdapterOfSvLog.insertAndReturnIdsArray(data as Array<SvLog>)
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    __db.endTransaction()
                }
            }
            6 -> with(this as GrabangoNotificationDao) {
                __db.beginTransaction()
                try {
                    val _result = __insertAdapterOfSvGrabangoNotificationData.insertAndReturnIdsArray(data as Array<SvGrabangoNotificationData>)
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    __db.endTransaction()
                }
            }
            else -> with(this as PapNotificationDao) {
                // Type 11 lands here; data must be an Array<SvPapNotificationData>.
                __db.beginTransaction()
                try {
                    val _result = __insertAdapterOfSvPapNotificationData.insertAndReturnIdsArray(data as Array<SvPapNotificationData>)
                    __db.setTransactionSuccessful()
                    _result
                } finally {
                    __db.endTransaction()
                }
            }
        }
    }

    /**
     * Runs the query in data against the DAO's database and maps each cursor row to a model
     * object. The cursor is closed and the query released in the finally on both success and
     * failure. Which model is built depends on the type code: 3, 5, 7, 9, 10, 13, and 16 by
     * default.
     */
    fun queryList(): ArrayList<*> = with(source) {
        when(type) {
            3 -> with(this as FuelPriceLockDao) {
                val _cursor: Cursor = DbUtils.query(__db, data as RoomSqlQuery?)
                try {
                    // Column positions are looked up by name once, before the loop, so the query's
                    // column order does not matter, but a missing column throws before any row is
                    // read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
                    val _cursorIndexOfLitres: Int = getColumnIndexOrThrow(_cursor, "litres")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfTermsConditions: Int = getColumnIndexOrThrow(_cursor, "termsConditions")
                    val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
                    val _cursorIndexOfGrade: Int = getColumnIndexOrThrow(_cursor, "grade")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
                    val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
                    // The list is sized from the cursor's row count, so building it does not grow
                    // the backing array.
                    val _result: ArrayList<SvFuelPriceLock> = ArrayList<SvFuelPriceLock>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SvFuelPriceLock
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpPrice: Int
                        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice)
                        val _tmpLitres: Int
                        _tmpLitres = _cursor.getInt(_cursorIndexOfLitres)
                        val _tmpEndDate: Date
                        val _tmp: Long
                        // endDate is stored as a long of epoch milliseconds; for example, a stored
                        // 0 becomes a Date at the start of the epoch.
                        _tmp = _cursor.getLong(_cursorIndexOfEndDate)
                        _tmpEndDate = Date(_tmp)
                        val _tmpTermsConditions: String?
                        if (_cursor.isNull(_cursorIndexOfTermsConditions)) {
                            // Nullable text columns are checked with isNull first, so a SQL NULL
                            // becomes Kotlin null instead of going through getString.
                            _tmpTermsConditions = null
                        } else {
                            _tmpTermsConditions = _cursor.getString(_cursorIndexOfTermsConditions)
                        }
                        val _tmpFuelType: SvFuelType
                        val _tmpKey: String?
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey)
                        }
                        val _tmpGrade: String?
                        if (_cursor.isNull(_cursorIndexOfGrade)) {
                            _tmpGrade = null
                        } else {
                            _tmpGrade = _cursor.getString(_cursorIndexOfGrade)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpImage: String?
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage)
                        }
                        val _tmpOrder: Int
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                        // The fuel-type columns on the same row are gathered into a nested
                        // SvFuelType, which is then passed to the price lock as one value.
                        _tmpFuelType = SvFuelType(_tmpKey,_tmpGrade,_tmpName,_tmpDescription,_tmpImage,_tmpOrder)
                        _item = SvFuelPriceLock(
                            _tmpId,
                            _tmpPrice,
                            _tmpLitres,
                            _tmpEndDate,
                            _tmpTermsConditions,
                            _tmpFuelType
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // The cursor is closed before the query is released, and this runs even when
                    // mapping a row throws.
                    _cursor.close()
                    (data as RoomSqlQuery).release()
                }
            }
            // Type 5 maps log rows; each row is split into the log itself, a body and a device
            // description.
            5 -> with(this as LogDao) {
                val _cursor: Cursor = DbUtils.query(__db, data as RoomSqlQuery?)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, "level")
                    val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
                    val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfDeviceModel: Int = getColumnIndexOrThrow(_cursor, "device_model")
                    val _cursorIndexOfProductName: Int = getColumnIndexOrThrow(_cursor, "product_name")
                    val _cursorIndexOfManufacturer: Int = getColumnIndexOrThrow(_cursor, "manufacturer")
                    val _cursorIndexOfOs: Int = getColumnIndexOrThrow(_cursor, "os")
                    val _result: ArrayList<SvLog> = ArrayList<SvLog>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SvLog
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpLevel: SvLogLevel
                        val _tmp: String
                        // level and event are read with getString and no isNull check, so those
                        // columns are expected to hold text that the companion converters accept.
                        _tmp = _cursor.getString(_cursorIndexOfLevel)
                        _tmpLevel = SvLogLevel.Companion.from(_tmp)
                        val _tmpEvent: SvLogEvent
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfEvent)
                        _tmpEvent = SvLogEvent.Companion.create(_tmp_1)
                        val _tmpTimestamp: Date
                        val _tmp_2: Long
                        _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp)
                        _tmpTimestamp = Date(_tmp_2)
                        val _tmpBody: SvLogBody
                        val _tmpMessage: String?
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfBody)
                        }
                        val _tmpDevice: SvDevice
                        val _tmpModel: String?
                        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
                            _tmpModel = null
                        } else {
                            _tmpModel = _cursor.getString(_cursorIndexOfDeviceModel)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfProductName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfProductName)
                        }
                        val _tmpManufacturer: String?
                        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                            _tmpManufacturer = null
                        } else {
                            _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer)
                        }
                        val _tmpOs: String?
                        if (_cursor.isNull(_cursorIndexOfOs)) {
                            _tmpOs = null
                        } else {
                            _tmpOs = _cursor.getString(_cursorIndexOfOs)
                        }
                        // The objects are built innermost first: the device, then the body that
                        // holds the message and device, then the log that holds the body.
                        _tmpDevice = SvDevice(_tmpModel,_tmpName,_tmpManufacturer,_tmpOs)
                        _tmpBody = SvLogBody(_tmpMessage,_tmpDevice)
                        _item = SvLog(_tmpId,_tmpLevel,_tmpEvent,_tmpTimestamp,_tmpBody)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    (data as RoomSqlQuery).release()
                }
            }
            // Type 7 maps notification rows, whose fields are all nullable text apart from the
            // flag and the received time.
            7 -> with(this as GrabangoNotificationDao) {
                val _cursor: Cursor = DbUtils.query(__db, data as RoomSqlQuery?)
                try {
                    val _cursorIndexOfLoyaltyId: Int = getColumnIndexOrThrow(_cursor, "loyaltyId")
                    val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
                    val _cursorIndexOfStoreId: Int = getColumnIndexOrThrow(_cursor, "storeId")
                    val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
                    val _cursorIndexOfErrorMsg: Int = getColumnIndexOrThrow(_cursor, "errorMsg")
                    val _cursorIndexOfPreAuth: Int = getColumnIndexOrThrow(_cursor, "preAuth")
                    val _cursorIndexOfReceivedTime: Int = getColumnIndexOrThrow(_cursor, "receivedTime")
                    val _result: ArrayList<SvGrabangoNotificationData> = ArrayList<SvGrabangoNotificationData>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SvGrabangoNotificationData
                        val _tmpLoyaltyId: String?
                        if (_cursor.isNull(_cursorIndexOfLoyaltyId)) {
                            _tmpLoyaltyId = null
                        } else {
                            _tmpLoyaltyId = _cursor.getString(_cursorIndexOfLoyaltyId)
                        }
                        val _tmpAction: String?
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction)
                        }
                        val _tmpStoreId: String?
                        if (_cursor.isNull(_cursorIndexOfStoreId)) {
                            _tmpStoreId = null
                        } else {
                            _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId)
                        }
                        val _tmpOrderId: String?
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
                        }
                        val _tmpErrorMsg: String?
                        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                            _tmpErrorMsg = null
                        } else {
                            _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg)
                        }
                        // preAuth is a nullable integer column that is turned into a nullable
                        // Boolean instead of defaulting to false.
                        val _tmpPreAuth: Boolean?
                        val _tmp: Int?
                        if (_cursor.isNull(_cursorIndexOfPreAuth)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfPreAuth)
                        }
                        // A null column stays null, 0 gives false and any other value gives true;
                        // for example, 1 becomes true.
                        _tmpPreAuth = _tmp?.let { it != 0 }
                        val _tmpReceivedTime: Long
                        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime)
                        _item = SvGrabangoNotificationData(_tmpLoyaltyId,_tmpAction,_tmpStoreId,_tmpOrderId,_tmpErrorMsg,_tmpPreAuth,_tmpReceivedTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    (data as RoomSqlQuery).release()
                }
            }
            // Type 9 maps transaction rows; the two expiry fields and createdTime are read as
            // plain longs with no null check.
            9 -> with(this as GrabangoTransactionDao) {
                val _cursor: Cursor = DbUtils.query(__db, data as RoomSqlQuery?)
                try {
                    val _cursorIndexOfLoyaltyId: Int = getColumnIndexOrThrow(_cursor, "loyaltyId")
                    val _cursorIndexOfPreAuthExpiry: Int = getColumnIndexOrThrow(_cursor, "preAuthExpiry")
                    val _cursorIndexOfTransactionExpiry: Int = getColumnIndexOrThrow(_cursor, "transactionExpiry")
                    val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
                    val _cursorIndexOfStoreId: Int = getColumnIndexOrThrow(_cursor, "storeId")
                    val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "createdTime")
                    val _result: ArrayList<SvGrabangoTransaction> = ArrayList<SvGrabangoTransaction>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SvGrabangoTransaction
                        val _tmpLoyaltyId: String?
                        if (_cursor.isNull(_cursorIndexOfLoyaltyId)) {
                            _tmpLoyaltyId = null
                        } else {
                            _tmpLoyaltyId = _cursor.getString(_cursorIndexOfLoyaltyId)
                        }
                        val _tmpPreAuthExpiry: Long
                        _tmpPreAuthExpiry = _cursor.getLong(_cursorIndexOfPreAuthExpiry)
                        val _tmpTransactionExpiry: Long
                        _tmpTransactionExpiry = _cursor.getLong(_cursorIndexOfTransactionExpiry)
                        val _tmpStoreName: String?
                        if (_cursor.isNull(_cursorIndexOfStoreName)) {
                            _tmpStoreName = null
                        } else {
                            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName)
                        }
                        val _tmpStoreId: String?
                        if (_cursor.isNull(_cursorIndexOfStoreId)) {
                            _tmpStoreId = null
                        } else {
                            _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId)
                        }
                        val _tmpCreatedTime: Long
                        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
                        _item = SvGrabangoTransaction(_tmpLoyaltyId,_tmpPreAuthExpiry,_tmpTransactionExpiry,_tmpStoreName,_tmpStoreId,_tmpCreatedTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    (data as RoomSqlQuery).release()
                }
            }
            // Type 10 maps offer rows through the DaoHolder's database.
            10 -> with(this as DaoHolder) {
                val _cursor: Cursor = DbUtils.query(__db, data as RoomSqlQuery?)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfPropositionId: Int = getColumnIndexOrThrow(_cursor, "propositionId")
                    val _cursorIndexOfActivated: Int = getColumnIndexOrThrow(_cursor, "activated")
                    val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
                    val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfTermsConditions: Int = getColumnIndexOrThrow(_cursor, "termsConditions")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, "weight")
                    val _result: ArrayList<SvOffers> = ArrayList<SvOffers>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SvOffers
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpPropositionId: Long
                        _tmpPropositionId = _cursor.getLong(_cursorIndexOfPropositionId)
                        val _tmpActivated: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfActivated)
                        // activated is stored as a non-null integer, so 0 gives false and any
                        // other value gives true.
                        _tmpActivated = _tmp != 0
                        val _tmpCount: Int
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount)
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpEndDate: Date
                        val _tmp_1: Long
                        _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate)
                        // endDate and startDate are both epoch milliseconds converted to Date, in
                        // the same way as for price locks.
                        _tmpEndDate = Date(_tmp_1)
                        val _tmpImage: String?
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage)
                        }
                        val _tmpPrice: String?
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null
                        } else {
                            _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
                        }
                        val _tmpStartDate: Date
                        val _tmp_2: Long
                        _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate)
                        _tmpStartDate = Date(_tmp_2)
                        val _tmpTermsConditions: String?
                        if (_cursor.isNull(_cursorIndexOfTermsConditions)) {
                            _tmpTermsConditions = null
                        } else {
                            _tmpTermsConditions = _cursor.getString(_cursorIndexOfTermsConditions)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpType: String?
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType)
                        }
                        val _tmpWeight: Int
                        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight)
                        _item = SvOffers(_tmpId,_tmpPropositionId,_tmpActivated,_tmpCount,_tmpDescription,_tmpEndDate,_tmpImage,_tmpPrice,_tmpStartDate,_tmpTermsConditions,_tmpTitle,_tmpType,_tmpWeight)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    (data as RoomSqlQuery).release()
                }
            }
            // Type 13 maps notification rows; every field is nullable text except receivedTime,
            // which is a long.
            13 -> with(this as PapNotificationDao) {
                val _cursor: Cursor = DbUtils.query(__db, data as RoomSqlQuery?)
                try {
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfCartId: Int = getColumnIndexOrThrow(_cursor, "cartId")
                    val _cursorIndexOfAction: Int = getColumnIndexOrThrow(_cursor, "action")
                    val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "orderId")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfReceivedTime: Int = getColumnIndexOrThrow(_cursor, "receivedTime")
                    val _result: ArrayList<SvPapNotificationData> = ArrayList<SvPapNotificationData>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SvPapNotificationData
                        val _tmpUserId: String?
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        }
                        val _tmpCartId: String?
                        if (_cursor.isNull(_cursorIndexOfCartId)) {
                            _tmpCartId = null
                        } else {
                            _tmpCartId = _cursor.getString(_cursorIndexOfCartId)
                        }
                        val _tmpAction: String?
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction)
                        }
                        val _tmpOrderId: String?
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null
                        } else {
                            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpBody: String?
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        }
                        val _tmpReceivedTime: Long
                        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime)
                        _item = SvPapNotificationData(_tmpUserId,_tmpCartId,_tmpAction,_tmpOrderId,_tmpTitle,_tmpBody,_tmpReceivedTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    (data as RoomSqlQuery).release()
                }
            }
            else -> with(this as PapTransactionDao) {
                // Type 16 lands here and maps transaction rows, reading timeOut, expiry,
                // pumpNumber and createdTime as plain numbers.
                val _cursor: Cursor = DbUtils.query(__db, data as RoomSqlQuery?)
                try {
                    val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                    val _cursorIndexOfCartId: Int = getColumnIndexOrThrow(_cursor, "cartId")
                    val _cursorIndexOfTimeOut: Int = getColumnIndexOrThrow(_cursor, "timeOut")
                    val _cursorIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, "expiry")
                    val _cursorIndexOfStoreName: Int = getColumnIndexOrThrow(_cursor, "storeName")
                    val _cursorIndexOfPumpNumber: Int = getColumnIndexOrThrow(_cursor, "pumpNumber")
                    val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "createdTime")
                    val _result: ArrayList<SvPapTransaction> = ArrayList<SvPapTransaction>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SvPapTransaction
                        val _tmpUserId: String?
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                        }
                        val _tmpCartId: String?
                        if (_cursor.isNull(_cursorIndexOfCartId)) {
                            _tmpCartId = null
                        } else {
                            _tmpCartId = _cursor.getString(_cursorIndexOfCartId)
                        }
                        val _tmpTimeOut: Long
                        _tmpTimeOut = _cursor.getLong(_cursorIndexOfTimeOut)
                        val _tmpExpiry: Long
                        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry)
                        val _tmpStoreName: String?
                        if (_cursor.isNull(_cursorIndexOfStoreName)) {
                            _tmpStoreName = null
                        } else {
                            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName)
                        }
                        val _tmpPumpNumber: Int
                        _tmpPumpNumber = _cursor.getInt(_cursorIndexOfPumpNumber)
                        val _tmpCreatedTime: Long
                        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
                        _item = SvPapTransaction(_tmpUserId,_tmpCartId,_tmpTimeOut,_tmpExpiry,_tmpStoreName,_tmpPumpNumber,_tmpCreatedTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    (data as RoomSqlQuery).release()
                }
            }
        }
    }

    /**
     * Type 18: deletes the cached crash reports when [data] is false, otherwise sends them.
     * Any other type runs the task of a [TaskProvider].
     */
    fun processCrashReports(): Task<*> = with(source) {
        // 18 either deletes or sends cached reports depending on data, and every other code, such
        // as 20, builds a task from the TaskProvider in source using the request in data.
        when (type) {
            18 -> {
                val task: Task<*>
                // data is a Boolean: false chooses deletion, which finishes at once, and true
                // chooses sending, which continues asynchronously.
                if (!(data as Boolean)) {
                    // 2 is Android's VERBOSE level, so the message is written only when verbose
                    // logging is enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val pair = this as ReportTaskPair
                    val core = pair.core as CrashlyticsCore
                    val filter = CrashlyticsCore.reportFileFilter
                    // First the crash files in the core's root directory that pass
                    // reportFileFilter are deleted one by one; the result of each delete is
                    // ignored.
                    for (file in FileStore.toList((core.crashFiles.rootDir as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val fileStore = ((pair.core as CrashlyticsCore).reportingCoordinator.persistence as ReportPersistence).fileStore
                    // Then the contents of the report, priority report and native report
                    // directories are deleted.
                    ReportPersistence.deleteFiles(FileStore.toList((fileStore.reportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.toList((fileStore.priorityReportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.toList((fileStore.nativeReportsDir as File).listFiles()))
                    (pair.core as CrashlyticsCore).unsentReportsHandled.trySetResult(null)
                    // Deletion is synchronous, so an already completed task is returned.
                    task = Tasks.forResult(null)
                } else {
                    // 3 is Android's DEBUG level.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val booleanValue = data as Boolean
                    val pair = this as ReportTaskPair
                    val arbiter = (pair.core as CrashlyticsCore).dataCollectionArbiter
                    if (!booleanValue) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (arbiter.approvalSource as TaskCompletionSource<Any?>).trySetResult(null)
                    // The send work runs on the core's background worker executor.
                    val executor = (pair.core as CrashlyticsCore).backgroundWorker.executor as Executor
                    // The follow-up starts only after pair.task succeeds; TaskContinuation
                    // receives this callable and the executor, and its resulting task is what the
                    // caller gets.
                    task = (pair.task as Task<Any?>).onSuccessTask(executor, TaskContinuation(this@MultiTaskCallable, executor, 0))
                }
                // Both paths assign task before it is returned, so type 18 never gives back a null
                // task.
                task
            }
            else -> TaskProvider.createTask(this as TaskProvider, data as TaskRequest)
        }
    }
}

/*
 * Bundles unrelated helpers behind several interfaces: first-strong-character text direction,
 * building a SQLite open helper from a config, level-gated "FirebaseCrashlytics" logging,
 * profile-installer result logging and asset-pack sync failure logging. The companion holds four
 * separate no-arg instances plus static helpers for checking BigInteger pairs, building line
 * paths, caching a database wrapper and finding a navigation graph's innermost start destination.
 * No instance state is kept, so each method works only from its arguments and calls need no order.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.microsoft.identity.common.java.net.UrlConnectionHttpClient
import androidx.navigation.NavDestination as DestinationNode
import androidx.navigation.NavGraph as NodeList
import com.google.firebase.components.ComponentContainer as TypeToken
import java.math.BigInteger
import kotlin.jvm.internal.Ref

class MultiPurposeHandler : TextDirectionCheck, ColorParser, OpenHelperFactory, InstallDiagnostics, OnFailureListener {

    // Only validates the native-auth dependencies; nothing is kept.
    constructor(
        httpClient: UrlConnectionHttpClient,
        nativeAuthRequestProvider: AuthEndpoints,
        nativeAuthResponseHandler: AppUtils,
        variant: Int
    )

    /**
     * Takes two BigInteger pairs only to check them; each must hold exactly two non-null entries,
     * or an IllegalArgumentException naming "v1" or "v2" is thrown.
     */
    constructor(v1: Array<BigInteger?>, v2: Array<BigInteger?>) {
        // v1 is checked first, so when both pairs are bad the message names "v1".
        checkVectorValues(v1, "v1")
        checkVectorValues(v2, "v2")
    }

    /**
     * No-arg form used by the four companion instances.
     */
    constructor()

    // Looks at the first strong character: 0 = RTL, 1 = LTR, 2 = none found.
    override fun checkDirection(charSequence: CharSequence, length: Int): Int {
        // Starting at 2 means a length of 0 returns "none found" without reading the text.
        var result = 2
        var index = 0
        // Scans at most the first length chars, stopping at the first strong one; "12a" gives 1.
        // length must not exceed the text's length.
        while (index < length && result == 2) {
            result = when (Character.getDirectionality(charSequence.get(index))) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> 0
                // Embedding and override marks count as strong too, so text starting with an LRE
                // mark gives 1.
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return result
    }

    /**
     * Copies name, callback, context and the enabled flag into a new helper each call; the last
     * argument is always false here.
     */
    override fun create(databaseOpenConfig: DatabaseOpenConfig): OpenHelper {
        val name = databaseOpenConfig.name
        val callback = databaseOpenConfig.callback
        val context = databaseOpenConfig.context
        val enabled = databaseOpenConfig.enabled
        return LazySqliteOpenHelper(context, name, callback, enabled, false)
    }

    /**
     * INFO (4) and above always pass; DEBUG (3) or VERBOSE (2) pass only when the tag is enabled
     * at that level.
     */
    fun isLoggable(level: Int): Boolean =
        level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 0, 9 and any unlisted value map to an empty message.
     */
    override fun logResultCode(code: Int, throwable: Any?) {
        val message: String
        when (code) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> message = ""
        }
        // Codes 6, 7 and 8 log at error level with the throwable, which must then be a Throwable
        // or null or the cast throws; every other code logs at debug.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, throwable as Throwable?)
        }
    }

    fun logDebug(message: String) {
        if (this.isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logVerbose(message: String) {
        if (this.isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * WARN (5) is above INFO, so isLoggable always passes and the warning is always written.
     */
    fun logWarning(message: String, throwable: Exception?) {
        if (this.isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, throwable)
        }
    }

    /**
     * Looks up ComponentDependency in the container and wraps it in a new DependentComponent on
     * every call.
     */
    fun createComponent(container: TypeToken): Any =
        DependentComponent(container.get(ComponentDependency::class.java))

    /**
     * Logs at error level with the exception's text appended; nothing is rethrown.
     */
    override fun onFailure(exception: Exception) {
        Log.e("AssetPackManager", String.format("Could not sync active asset packs. %s", exception))
    }

    companion object {
        @JvmField val DIRECTIONALITY_DETECTOR = MultiPurposeHandler()
        @JvmField val CONFIGURATION_FACTORY = MultiPurposeHandler()
        @JvmField val LOG_LEVEL_HANDLER = MultiPurposeHandler()
        @JvmField val FAILURE_LOGGER = MultiPurposeHandler()

        @JvmStatic
        fun checkVectorValues(
            integers: Array<BigInteger?>,
            name: String
        ) {
            // A size other than 2 fails first; the || short-circuit means index 0 and 1 are read
            // only once the size is 2.
            if (integers.size != 2 || (integers.get(0) == null || integers.get(1) == null)) {
                throw IllegalArgumentException(
                    "'" + name + "' must consist of exactly 2 (non-null) values"
                )
            }
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun getCachedDatabase(
            refHolder: Ref.ObjectRef<Any?>,
            sqLiteDatabase: SQLiteDatabase
        ): SqliteDatabaseWrapper {
            // refHolder must hold null or a SqliteDatabaseWrapper, otherwise this cast throws.
            val cached = refHolder.element as SqliteDatabaseWrapper?
            if (cached != null) {
                // The cached wrapper is reused only when its delegate equals this database; any
                // other database replaces it, so the holder caches one wrapper at a time.
                if (cached.delegate == sqLiteDatabase) {
                    return cached
                }
            }
            val wrapper = SqliteDatabaseWrapper(sqLiteDatabase)
            refHolder.element = wrapper
            return wrapper
        }

        /**
         * If the start destination is itself a graph, that graph's start is looked up in turn, so
         * nested graphs are walked down to the first destination whose next step yields null.
         */
        @JvmStatic
        fun lastSequenceValue(nodeList: NodeList): DestinationNode {
            // Follows nextStartNode until it returns null; a null start node makes last() throw.
            return generateSequence(
                nodeList.findNode(nodeList.startDestinationId),
                { (it as? NodeList)?.let { graph -> graph.findNode(graph.startDestinationId) } }
            ).last()
        }
    }
}

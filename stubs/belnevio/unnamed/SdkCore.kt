// Stand-ins for the security/fraud SDK's core (package unnamed in this repo): its data layer,
// key tables, status-provider base, disclosure service and small utilities. That code is outside
// code this repo doesn't hold and can't get. Only the members the app's SDK files call are declared.
// No SDK stands behind them: the disclosure service answers nothing (no disclosure map), and every
// member that would need the SDK's data or its hidden key tables throws, so those paths fail.
package unnamed

import com.belnevio.MMEConstants
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.CoroutineContext

private fun sdkUnavailable(): Nothing = throw IllegalStateException("the security SDK core is not available")

/** The SDK's record of the disclosures the user accepted; without the SDK there is none. */
class DisclosureService {
    fun getDisclosureMap(): Map<MMEConstants.DISCLOSURES, Boolean>? = null
}

/**
 * Base of the SDK's status providers; the base cases of its dispatch live in the SDK. loadData is
 * the provider's report, of the type each provider gives.
 */
abstract class BaseStatusProvider(val name: String, val disclosureProvider: DisclosureProviderFactory?) {
    abstract suspend fun loadData(): Any?

    open fun baseDispatch(i: Int, vararg os: Any?): Any? = sdkUnavailable()
}

/** The SDK's device data layer. */
class DataManager {
    suspend fun load(keys: List<Any>): DeviceDataSet = sdkUnavailable()

    companion object {
        fun process(code: Int, vararg args: Any?): Any? = sdkUnavailable()
    }
}

/** A request for cell data, as the data layer keeps it between suspensions. */
class CellRequest

/** The data layer's source of cell and telephony values. */
class CellDataSource

/** A set of device values read by [DataManager]. */
class DeviceDataSet {
    fun toJsonObject(bootId: String, directoryTimes: DirectoryTimestamps): JsonObject = sdkUnavailable()
}

/** Provider names held in the SDK's hidden key table. */
object DataKeyLookup {
    @JvmStatic
    fun byId(id: Int): String = sdkUnavailable()
}

/** Data keys held in the SDK's hidden key table. */
object DataKeyTable {
    @JvmStatic
    fun byId(id: Int): Any = sdkUnavailable()
}

/** The SDK's keys for the Build values. */
object DeviceKeys {
    @JvmStatic fun board(): Any = sdkUnavailable()
    @JvmStatic fun brand(): Any = sdkUnavailable()
    @JvmStatic fun device(): Any = sdkUnavailable()
    @JvmStatic fun hardware(): Any = sdkUnavailable()
    @JvmStatic fun manufacturer(): Any = sdkUnavailable()
    @JvmStatic fun model(): Any = sdkUnavailable()
    @JvmStatic fun product(): Any = sdkUnavailable()
}

/** The coroutine context the SDK's collectors run on. */
object CollectorContext {
    @JvmStatic
    fun get(): CoroutineContext = sdkUnavailable()
}

/** Change and modification times of a directory, as the SDK formats them. */
data class DirectoryTimestamps(val changeTime: String, val modifyTime: String)

/** The SDK's text clean-up helper. */
object TextUtil {
    @JvmStatic
    fun normalize(text: String): String = sdkUnavailable()
}

/** The SDK's handle on a provider's context (id, value, default mask as the callers pass them). */
class ContextProvider(val id: Int, val value: Any?, val mask: Int)

/** The SDK's attribute requirement stores, picked by a number from its hidden tables. */
object StoreFactory {
    @JvmStatic
    fun create(id: Int, vararg args: Any?): AttributeConstraints = sdkUnavailable()
}

/** The SDK's field accessors by number (its R8-merged getters); the numbers are not decoded here. */
fun AttributeFailure.property(id: Int): Any? = sdkUnavailable()

fun FailureGroup.property(id: Int): Any? = sdkUnavailable()

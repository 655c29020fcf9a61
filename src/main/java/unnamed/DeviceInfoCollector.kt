/*
 * Gathers a device snapshot as a one-element JSON array: build and hardware fields loaded through
 * the data manager, the kernel boot id, and the change and modification times of /data/. loadData
 * suspends into dispatch, which picks its branch from the given number reduced by a runtime key.
 * That branch starts two concurrent reads through dispatch and merges them into one JSON object.
 * Branches not handled here fall through to baseDispatch, and the companion's staticDispatch
 * exposes the context provider, the app context and the same two reads.
 */
package unnamed

import android.content.Context
import com.belnevio.MMEConstants
import com.belnevio.MMEUtilities
import java.io.InputStreamReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import ua.KeyProvider

class DeviceInfoCollector constructor(
    val appContext: Context,
    disclosureService: DisclosureService,
    val dataManager: DataManager
) : BaseStatusProvider(
    DataKeyLookup.byId(85338),
    DisclosureProviderFactory(
        appContext, disclosureService, disclosures = listOf(
            MMEConstants.DISCLOSURES.LOCATION)
    ),
) {
    /**
     * Wraps the JSON build in loadData; the lambda passed to buildJsonWith produces the object's
     * content.
     */
    val preferences = FailureJsonBuilder(appContext, false)

    override suspend fun loadData(): JsonArray =
        suspendCoroutineUninterceptedOrReturn { continuation -> dispatch(37801, continuation) }

    // Runs the operation selected by the index reduced with the runtime key
    fun dispatch(i: Int, vararg os: Any?): Any? {
        // The branch depends on the value derived from KeyProvider.key(). If that xor gives zero,
        // the modulo throws ArithmeticException.
        val i1 = i % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        return when (i1) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = os[0] as Continuation<Any?>
                suspend {
                    val info = dataManager.load(
                        listOf(
                            DeviceKeys.board(), DeviceKeys.brand(), DeviceKeys.device(), DeviceKeys.hardware(),
                            DeviceKeys.manufacturer(), DeviceKeys.model(), DeviceKeys.product(),
                            DataKeyTable.byId(88563), DataKeyTable.byId(28081), DataKeyTable.byId(104765),
                            DataKeyTable.byId(5406), DataKeyTable.byId(35647)
                        )
                    )
                    val scope = CoroutineScope(CollectorContext.get())
                    // Both reads start before either is awaited, so they run concurrently on the
                    // collector context, and a failure in either one surfaces at its await.
                    val bootId = scope.async { dispatch(41048) as String }
                    val dataTimes = scope.async { dispatch(96129) as DirectoryTimestamps }
                    val jsonObject: JsonObject = preferences.buildJsonWith {
                        info.toJsonObject(bootId.await(), dataTimes.await())
                    }
                    JsonArray(listOf(jsonObject))
                }.startCoroutineUninterceptedOrReturn(continuation)
            }

            8 -> {
                // The whole output is read, and the process is destroyed in the finally block even
                // when reading throws.
                val process = Runtime.getRuntime().exec(arrayOf("cat", "/proc/sys/kernel/random/boot_id"))
                val text = try {
                    InputStreamReader(process.inputStream, Charsets.UTF_8).readText()
                } finally {
                    process.destroy()
                }
                TextUtil.normalize(text)
            }

            9 -> {
                // Change and modification times of /data/, in seconds
                val process = Runtime.getRuntime().exec(arrayOf("stat", "-c", "%Z|%Y", "/data/"))
                val line = try {
                    // Only the first output line is used, and empty output makes first() throw
                    // NoSuchElementException.
                    InputStreamReader(process.inputStream, Charsets.UTF_8).readLines().first()
                } finally {
                    process.destroy()
                }
                // For example, "12|34" gives a change time of 12 s and a modification time of 34
                // s, each multiplied by 1000 to get milliseconds for formatting. A missing
                // separator makes parts[1] throw, and a non-numeric part throws
                // NumberFormatException.
                val parts = line.split("|")
                val changeTime = parts[0].toLong()
                val modifyTime = parts[1].toLong()
                DirectoryTimestamps(
                    MMEUtilities.getFormattedDateTime(changeTime * 1000L),
                    MMEUtilities.getFormattedDateTime(modifyTime * 1000L)
                )
            }

            else -> baseDispatch(i1, *os)
        }
    }

    companion object {
        @JvmField
        val contextProvider: ContextProvider = ContextProvider(23, null, 2)

        @JvmStatic
        fun staticDispatch(i: Int, vararg os: Any?): Any? {
            val i1 = i % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
            return when (i1) {
                // Each index maps either to the shared provider or to a call on the collector
                // passed as the first argument; any unknown index gives null.
                4 -> contextProvider
                5 -> (os[0] as DeviceInfoCollector).appContext
                6 -> (os[0] as DeviceInfoCollector).dispatch(41048) as String
                7 -> (os[0] as DeviceInfoCollector).dispatch(96129) as DirectoryTimestamps
                else -> null
            }
        }
    }
}

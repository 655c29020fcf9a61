/*
 * Fills kotlinx.serialization JSON builders with device and app details and parses or joins text
 * lines, all through one function object whose variant picks the job in invoke. Data shown include
 * network capabilities, traffic totals, last known location, running task, motion sample, proxy
 * settings and malware categories. Each helper divides its selector by the KeyProvider seed xor a
 * fixed constant. Remainder 2 or 3 either does the work on target or calls again with a new
 * selector, often through putJsonObjectEntries or putJsonArrayEntries, which choose the helper by
 * variant. Any other remainder returns null and does nothing.
 */
package unnamed

import android.app.ActivityManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.ProxyInfo
import android.net.TrafficStats
import android.net.Uri
import android.os.Build
import com.belnevio.MalwareCategory
import guard.KeyProvider
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put

/**
 * Function object whose behaviour is chosen by [variant]; every helper picks its branch
 * from the remainder of its selector against the key from [KeyProvider].
 */
class DeviceInfoJsonLambda(
    val target: Any,
    val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Remainder 2 reads the capabilities of the Network in args[0] through ContextUtils, with
     * target as the ConnectivityManager. Remainder 3 re-enters this method with a fixed selector.
     */
    fun networkCapabilities(selector: Int, vararg args: Any?): NetworkCapabilities? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val capabilities: NetworkCapabilities?
        if (index != 2) {
            if (index != 3) {
                return null
            }
            capabilities = networkCapabilities(96122, args[0] as Network)
        } else {
            val network = args[0] as Network
            capabilities = ContextUtils.getNetworkCapabilities(target as ConnectivityManager, network)
        }
        return capabilities
    }

    /**
     * At remainder 3 the JSON keys are written, and the method then returns null, because unit
     * stays null on that path; only the remainder 2 path returns Unit.
     */
    fun buildTrafficStats(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonObjectBuilder
            // connection_type is queried from target as ConnectionInfo only when a fixed number's
            // remainder against the same key is 3; otherwise it is written as JSON null.
            builder.put(
                "connection_type",
                if (42123 % (0x8ee9e2e1.toInt() xor KeyProvider.seed()) != 3) null
                else (target as ConnectionInfo).query(81004) as String?,
            )
            // TrafficStats totals cover the whole device rather than this app, and are stored as
            // decimal strings rather than numbers.
            builder.put("bytes_sent", TrafficStats.getTotalTxBytes().toString())
            builder.put("bytes_received", TrafficStats.getTotalRxBytes().toString())
        } else {
            putJsonObjectEntries(args[0] as JsonObjectBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * Remainder 2 asks target as LocationManager for the last fix of the provider named in
     * args[0]; that fix can be null when the provider has none. Remainder 3 re-enters with a fixed
     * selector.
     */
    fun lastKnownLocation(selector: Int, vararg args: Any?): Location? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val location: Location?
        if (index != 2) {
            if (index != 3) {
                return null
            }
            location = lastKnownLocation(43202, args[0] as String)
        } else {
            val provider = args[0] as String
            location = (target as LocationManager).getLastKnownLocation(provider)
        }
        return location
    }

    /**
     * At remainder 3 writes the MalwareItem in target as attribute (its name) and cause (its value
     * as text); as in the other builders, that path returns null.
     */
    fun putErrorDetails(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonObjectBuilder
            val item = target as MalwareItem
            builder.put("attribute", item.name)
            builder.put("cause", item.value.toString())
        } else {
            putJsonObjectEntries(args[0] as JsonObjectBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * At remainder 3 describes the running task in target: its top component's short class name
     * and package, its id and its activity count.
     */
    @Suppress("DEPRECATION")
    fun putTaskInfo(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonObjectBuilder
            val task = target as ActivityManager.RunningTaskInfo
            // componentName may give null, in which case name and package_name are written as JSON
            // null rather than left out.
            val component = TaskInfoUtils.componentName(task)
            // shortClassName begins with "." when the class sits under the package, so
            // removePrefix drops that dot.
            builder.put("name", component?.shortClassName?.removePrefix("."))
            val packageComponent = TaskInfoUtils.componentName(task)
            builder.put("package_name", packageComponent?.packageName)
            // Android 10 (Q) and later read taskId; older releases fall back to the deprecated id
            // field.
            builder.put(
                "processed_id",
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskId else task.id).toString(),
            )
            // numActivities is taken only when this fixed number's remainder against the key is 1.
            val numActivities: Int? =
                if (35641 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 1) null else task.numActivities
            builder.put("process_number_of_activity", numActivities!!.toString())
        } else {
            putJsonObjectEntries(args[0] as JsonObjectBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * At remainder 3 writes the total_acceleration and is_moving values that target as
     * MotionSample returns for two fixed queries, both as strings or null.
     */
    fun putMotionInfo(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonObjectBuilder
            val sample = target as MotionSample
            builder.put("total_acceleration", sample.query(59404) as String?)
            builder.put("is_moving", sample.query(45365) as String?)
        } else {
            putJsonObjectEntries(args[0] as JsonObjectBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * At remainder 3 writes the ProxyInfo held in target. Each field below is read only when its
     * own fixed number's remainder against the key is 1.
     */
    fun putProxyInfo(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonObjectBuilder
            val info = target as ProxyInfo
            // isValid only exists from Android 11 (R), so the valid key is absent on older
            // releases instead of being null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                builder.put("valid", info.isValid)
            }
            val uri: Uri? = if (48601 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 1) null else info.pacFileUrl
            // A null PAC URL is written as JSON null.
            builder.put("pacFileUrl", uri?.toString())
            builder.put(
                "host",
                if (101521 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 1) null else info.host,
            )
            val port: Int? = if (17281 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 1) null else info.port
            builder.put("port", port!!)
            // When the exclusion list is null the key is left out entirely.
            val exclusionList: Array<String?>? =
                if (15121 % (0x8ee9e2e1.toInt() xor KeyProvider.seed()) != 1) null else info.exclusionList
            if (exclusionList != null) {
                val list = ArrayList<String>()
                for (entry in exclusionList) {
                    // Null and blank entries are dropped, so an exclusion list of only blanks
                    // gives an empty JSON list.
                    if (!entry.isNullOrBlank()) {
                        list.add(entry)
                    }
                }
                JsonSupport.putList(62643, builder, "exclusionList", list)
            }
        } else {
            putJsonObjectEntries(args[0] as JsonObjectBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * At remainder 3 appends every string of the sequence in args[0] to target as StringBuilder,
     * adding no separator, so "a" and "b" become "ab". Remainder 2 re-enters with a fixed
     * selector.
     */
    fun appendLines(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            val lines = args[0] as Sequence<String>
            val output = target as StringBuilder
            for (line in lines) {
                output.append(line)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            appendLines(86403, args[0] as Sequence<String>)
            unit = Unit
        }
        return unit
    }

    fun putMalwareInfo(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonObjectBuilder
            // app_name holds the category name only when ReportingConfig's query returns true;
            // otherwise it is an explicit JsonNull, so the key is always present.
            val showAppName = ReportingConfig.query(38884) as Boolean
            if (showAppName) {
                builder.put("app_name", (target as MalwareCategory).name)
            } else {
                builder.put("app_name", JsonNull)
            }
            val category = target as MalwareCategory
            builder.put("malware_category", category.malwareCategory)
            builder.put("malware_sub_category", category.malwareSubcategory)
            builder.put("is_dex", category.`isDex$inmobile_fullNormalRelease`())
        } else {
            putJsonObjectEntries(args[0] as JsonObjectBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * Maps each variant from 0 to 11 to one helper with a fixed selector; any other value,
     * negatives included, falls to captureOrEmpty. The result is the helper's own return value.
     */
    override fun invoke(arg: Any?): Any? = when (variant) {
        0 -> parseLine(2162, arg)
        1 -> putMotionInfo(8642, arg)
        2 -> networkCapabilities(68043, arg)
        3 -> appendLines(87482, arg)
        4 -> putErrorsArray(83162, arg)
        5 -> buildTrafficStats(75602, arg)
        6 -> putProxyInfo(48602, arg)
        7 -> lastKnownLocation(70203, arg)
        8 -> putTaskInfo(43202, arg)
        9 -> putSortedEntries(5402, arg)
        10 -> putErrorDetails(37802, arg)
        11 -> putMalwareInfo(11882, arg)
        else -> captureOrEmpty(104762, arg)
    }

    /**
     * At remainder 3 adds one object per entry of target as JsonBuilderScope, each filled by a new
     * instance with variant 10. That instance routes to putErrorDetails, so every entry must be a
     * MalwareItem.
     */
    fun putErrorsArray(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonArrayBuilder
            for (item in (target as JsonBuilderScope).entries()) {
                @Suppress("UNCHECKED_CAST")
                builder.addJsonObject(DeviceInfoJsonLambda(item, 10) as JsonObjectBuilder.() -> Unit)
            }
        } else {
            putJsonArrayEntries(args[0] as JsonArrayBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * Rerouting point for array helpers: variant 4 goes back to putErrorsArray, and any other
     * variant goes to putSortedEntries, each with a new selector.
     */
    fun putJsonArrayEntries(builder: JsonArrayBuilder) {
        when (variant) {
            4 -> putErrorsArray(21603, builder)
            else -> putSortedEntries(74523, builder)
        }
    }

    /**
     * Rerouting point for object helpers. Variants not listed, 11 included, go to putMalwareInfo,
     * so any other variant arriving here would read target as a MalwareCategory.
     */
    fun putJsonObjectEntries(builder: JsonObjectBuilder) {
        when (variant) {
            1 -> putMotionInfo(30243, builder)
            5 -> buildTrafficStats(54003, builder)
            6 -> putProxyInfo(74523, builder)
            8 -> putTaskInfo(18363, builder)
            10 -> putErrorDetails(29163, builder)
            else -> putMalwareInfo(86403, builder)
        }
    }

    /**
     * At remainder 3 sorts a copy of target by SortSelectors.primary, breaking ties with
     * secondary, so target itself is left unchanged. It then adds one object per entry, filled by
     * EntryJsonLambda with variant 0.
     */
    fun putSortedEntries(selector: Int, vararg args: Any?): Unit? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (index != 2) {
            unit = null
            if (index != 3) {
                return null
            }
            val builder = args[0] as JsonArrayBuilder
            @Suppress("UNCHECKED_CAST")
            val entries = (target as List<CaptureEntry>)
                .sortedWith(compareBy(SortSelectors.primary, SortSelectors.secondary))
            for (entry in entries) {
                @Suppress("UNCHECKED_CAST")
                builder.addJsonObject(EntryJsonLambda(entry, 0) as JsonObjectBuilder.() -> Unit)
            }
        } else {
            putJsonArrayEntries(args[0] as JsonArrayBuilder)
            unit = Unit
        }
        return unit
    }

    /**
     * At remainder 3 logs the failed ApiResult with the ManualChecker's name, and returns an empty
     * JsonArray so callers receive an array instead of the failure. Remainder 2 re-enters with a
     * fixed selector.
     */
    fun captureOrEmpty(selector: Int, vararg args: Any?): JsonArray? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        val array: JsonArray?
        if (index != 2) {
            if (index != 3) {
                return null
            }
            val err = args[0] as ApiResult<*>
            Logger.error((target as ManualChecker).name + " capture failed: " + err)
            array = JsonArray(emptyList())
        } else {
            array = captureOrEmpty(45363, args[0] as ApiResult<*>)
        }
        return array
    }

    /**
     * At remainder 3 searches args[0] with target as Regex. The first match may sit anywhere in
     * the line, and its groups 1 and 2 form the pair, so the pattern needs at least two groups. No
     * match leaves the result null.
     */
    fun parseLine(selector: Int, vararg args: Any?): Pair<String, String>? {
        val index = selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        var pair: Pair<String, String>? = null
        if (index != 2) {
            if (index != 3) {
                return null
            }
            val line = args[0] as String
            val result = (target as Regex).find(line)
            if (result != null) {
                pair = result.groupValues[1] to result.groupValues[2]
            }
        } else {
            pair = parseLine(98283, args[0] as String)
        }
        return pair
    }
}

/*
 * Builds a JSON object of named attribute values and keeps a record of every attribute that could
 * not be collected. collectAttribute first checks platform requirements through checkConstraints.
 * It then runs the value block, using an optional fallback, and writes supported value types into
 * jsonBuilder. Any thrown error is turned into a categorized AttributeFailure by reportThrowable.
 * Failures pile up in the shared entries list, and processInstance logs them as a JSON report
 * built by FailureJsonBuilder; failed attributes are left out of jsonBuilder.
 */
package unnamed

import android.os.Build
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AttributeCollector(
    private val host: FailureJsonBuilder,
    val jsonBuilder: JsonObjectBuilder,
    private val constraints: AttributeConstraints,
) {

    /**
     * Appended to by addFailure and collectAttribute and read by processInstance; nothing here
     * clears it, so repeated failures for one attribute each stay as separate entries.
     */
    var entries: MutableList<AttributeFailure> = mutableListOf()

    fun addFailure(
        attribute: String,
        category: ErrorCode,
        message: String,
    ) {
        entries.add(
            AttributeFailure(
                attribute = attribute,
                category = category,
                message = message,
            ),
        )
    }

    fun addGeneralFailure(
        attribute: String,
        message: String,
    ) {
        addFailure(attribute, ErrorCode.GENERAL_ERROR, message)
    }

    /**
     * Sorts the throwable by its type and message text: a missing provider becomes UNAVAILABLE, a
     * missing permission becomes ANDROID_PERMISSION, and anything else becomes GENERAL_ERROR with
     * the class name and message.
     */
    fun reportThrowable(
        attribute: String,
        e: Throwable,
    ) {
        if (
            e is IllegalStateException &&
            e.message?.startsWith("No DataProvider found for") == true
        ) {
            addFailure(
                attribute = attribute,
                category = ErrorCode.UNAVAILABLE,
                message = "This data is not using this version of the SDK",
            )
        } else if (
            e is IllegalStateException &&
            e.message?.run {
                startsWith("DataIdentifier") &&
                        contains("unavailable due to missing permission")
            } == true
        ) {
            // Splitting on the prefix and taking index 1 keeps the text after its first
            // occurrence, up to any second one. For example, "DataIdentifier X unavailable due to
            // missing permission android.permission.CAMERA" yields "android.permission.CAMERA".
            addFailure(
                attribute = attribute,
                category = ErrorCode.ANDROID_PERMISSION,
                message = e.message!!.split(
                    "android.permission.",
                ).let {
                    "android.permission." + it[1]
                },
            )
        } else {
            addFailure(
                attribute = attribute,
                category = ErrorCode.GENERAL_ERROR,
                message = "${e::class.simpleName}: ${e.message}",
            )
        }
    }

    /**
     * Combines the requirements registered for the attribute with those passed by the caller;
     * union drops equal duplicates. Returns a failure for the first unmet one in iteration order,
     * or null when every requirement holds or there are none.
     */
    fun checkConstraints(
        attribute: String,
        requirements: Collection<Requirement> = listOf(),
    ): AttributeFailure? {
        fun unmetRequirement(category: ErrorCode, information: String) =
            AttributeFailure(
                attribute = attribute,
                category = category,
                message = information,
            )

        host.context.also { context ->
            for (it in (constraints.requirementsFor(attribute) union requirements)) {
                when (it) {
                    is FeatureRequirement -> {
                        if (!context.isFeatureAvailable(it.name)) {
                            return unmetRequirement(ErrorCode.ANDROID_FEATURE_MISSING, it.name)
                        }
                    }

                    is ApiLevelRequirement -> {
                        // A null bound is open. With min 26 and no max on SDK 24, this fails with
                        // "API >= 26 required". With both bounds set, the message shows the range,
                        // such as "API 26..30 required".
                        if (
                            (it.min != null && Build.VERSION.SDK_INT < it.min) ||
                            (it.max != null && Build.VERSION.SDK_INT > it.max)
                        ) {
                            return unmetRequirement(
                                category = ErrorCode.ANDROID_API_LEVEL,
                                information = when {
                                    it.min != null && it.max != null ->
                                        "API ${it.min..it.max} required"

                                    it.max != null -> "API <= ${it.max} required"
                                    else -> "API >= ${it.min} required"
                                },
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Only logs the failures and does not clear entries, so calling it twice logs the same
     * failures twice.
     */
    fun processInstance() {
        if (entries.isNotEmpty()) {
            buildJsonObject { FailureJsonBuilder.addFailures(host, this, entries) }.also {
                Logger2.warn(
                    "Log formation encountered some errors. Affected attributes will be omitted. Failure report:\n" +
                            FailureJsonBuilder.json.encodeToString(it),
                )
            }
        }
    }

    /**
     * Collects a value into [jsonBuilder]. A null value is written as JsonNull only while [required] is set.
     */
    suspend inline fun collectAttribute(
        attribute: String,
        required: Boolean = true,
        requirements: Collection<Requirement> = emptyList(),
        noinline fallback: (suspend (Throwable) -> Any?)? = null,
        block: () -> Any?,
    ) {
        // An unmet requirement is stored as is and the block is never run, so this attribute gets
        // no value and no thrown error to report.
        checkConstraints(attribute, requirements)?.also {
            entries.add(it)
            return
        }
        // The fallback is used only when the block throws. If the fallback throws too, the block's
        // original error is rethrown, so the report names that error and not the fallback's.
        runCatching {
            runCatching { block() }.fold(
                onSuccess = { it },
                onFailure = { error ->
                    if (fallback == null) {
                        throw error
                    }
                    Logger2.warn(
                        "Collection of attribute $attribute failed, but a fallback is defined. Original error follows but fallback will activate.",
                    )
                    Logger2.warnThrowable(error)
                    runCatching { fallback(error) }.fold(
                        onSuccess = { it },
                        onFailure = {
                            Logger2.error(
                                "Fallback for attribute $attribute failed. Original collection error will be raised. Fallback error follows.",
                            )
                            Logger2.errorThrowable(it)
                            throw error
                        },
                    )
                },
            )
        }.onSuccess {
            if (required || it != null) {
                // This check runs in onSuccess, outside runCatching, so an unsupported value type
                // throws IllegalArgumentException to the caller and is not recorded in entries.
                when (it) {
                    null -> jsonBuilder.put(attribute, JsonNull)
                    is String -> jsonBuilder.put(attribute, it)
                    is Number -> jsonBuilder.put(attribute, it)
                    is Boolean -> jsonBuilder.put(attribute, it)
                    is JsonElement -> jsonBuilder.put(attribute, it)
                    else -> throw IllegalArgumentException(
                        "The following value is of an unsupported type: $it",
                    )
                }
            }
        }.onFailure {
            // On failure nothing is put into jsonBuilder for the attribute; the error is only
            // logged and turned into an entry.
            Logger2.error("Collection of attribute $attribute failed.")
            Logger2.errorThrowable(it)
            reportThrowable(attribute, it)
        }
    }

    /**
     * Uses required = true and no extra requirements, so only constraints registered for the
     * attribute can keep the value out; collectString below works the same way.
     */
    suspend fun collectNumber(
        attribute: String,
        value: Number,
    ) {
        collectAttribute(attribute) { value }
    }

    suspend fun collectString(
        attribute: String,
        value: String,
    ) {
        collectAttribute(attribute) { value }
    }
}

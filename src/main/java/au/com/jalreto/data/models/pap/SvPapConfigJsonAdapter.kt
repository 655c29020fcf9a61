/*
 * Converts SvPapConfig to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name list and reads it with one of three shared
 * sub-adapters. It records in a bitmask which fields were present and skips unknown keys. If all
 * ten fields were present it calls the plain constructor. Otherwise it looks up, once, the Kotlin
 * default-argument constructor and caches it, so the data class's own defaults fill the gaps.
 * toJson writes all ten fields in a fixed order.
 */
package au.com.jalreto.data.models.pap

import java.lang.reflect.Constructor

class SvPapConfigJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<au.com.jalreto.data.models.pap.SvPapConfig>() {

    /**
     * The index of each name here is the value selectName returns. This order must therefore match
     * the when branches and the bit positions in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("accurateGpsTimeoutSeconds", "maxValidGpsAccuracyMetres", "maxDistanceMetres", "defaultFuelTypeInventoryId", "preAuthorisationAmounts", "preAuthorisationDefaultAmount", "preAuthorisationTimeoutSeconds", "transactionInternalTimerMinutes", "resultsExpiryPeriodMinutes", "preAuthInfo")
    /**
     * One Int adapter is shared by all seven Int fields, and one String adapter by both String
     * fields.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "accurateGpsTimeoutSeconds")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultFuelTypeInventoryId")
    /**
     * The element type is the boxed Integer because a generic List cannot hold primitives.
     */
    private val nullableListOfIntAdapter: com.squareup.moshi.JsonAdapter<List<Int>?> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "preAuthorisationAmounts")

    @Volatile
    private var constructorRef: Constructor<au.com.jalreto.data.models.pap.SvPapConfig>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): au.com.jalreto.data.models.pap.SvPapConfig {
        // Every bit starts set, and each key that is read clears its own bit, so a bit still set
        // later means "use the default". Bits 0 to 9 follow the order of options.
        var mask0 = -1
        // These zero and null starting values reach the object only for fields whose bit was
        // cleared; otherwise the default-argument constructor ignores them.
        var accurateGpsTimeoutSeconds = 0
        var maxValidGpsAccuracyMetres = 0
        var maxDistanceMetres = 0
        var defaultFuelTypeInventoryId: String? = null
        var preAuthorisationAmounts: List<Int>? = null
        var preAuthorisationDefaultAmount = 0
        var preAuthorisationTimeoutSeconds = 0
        var transactionInternalTimerMinutes = 0
        var resultsExpiryPeriodMinutes = 0
        var preAuthInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for an Int field ends the parse with an exception instead of
                    // falling back to the default.
                    val value = this.intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("accurateGpsTimeoutSeconds", "accurateGpsTimeoutSeconds", reader)
                    accurateGpsTimeoutSeconds = value
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val value = this.intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("maxValidGpsAccuracyMetres", "maxValidGpsAccuracyMetres", reader)
                    maxValidGpsAccuracyMetres = value
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val value = this.intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("maxDistanceMetres", "maxDistanceMetres", reader)
                    maxDistanceMetres = value
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    defaultFuelTypeInventoryId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                // An explicit null is kept here and still clears bit 4. So
                // {"preAuthorisationAmounts":null} gives a null list, not the six-amount default;
                // only a missing key gets the default.
                4 -> {
                    preAuthorisationAmounts = this.nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    val value = this.intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("preAuthorisationDefaultAmount", "preAuthorisationDefaultAmount", reader)
                    preAuthorisationDefaultAmount = value
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    val value = this.intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("preAuthorisationTimeoutSeconds", "preAuthorisationTimeoutSeconds", reader)
                    preAuthorisationTimeoutSeconds = value
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    val value = this.intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("transactionInternalTimerMinutes", "transactionInternalTimerMinutes", reader)
                    transactionInternalTimerMinutes = value
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    val value = this.intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("resultsExpiryPeriodMinutes", "resultsExpiryPeriodMinutes", reader)
                    resultsExpiryPeriodMinutes = value
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    preAuthInfo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with its low ten bits cleared is -1024, which means every field appeared and no
        // default is needed.
        if (mask0 == -1024) {
            return au.com.jalreto.data.models.pap.SvPapConfig(
                accurateGpsTimeoutSeconds,
                maxValidGpsAccuracyMetres,
                maxDistanceMetres,
                defaultFuelTypeInventoryId,
                preAuthorisationAmounts,
                preAuthorisationDefaultAmount,
                preAuthorisationTimeoutSeconds,
                transactionInternalTimerMinutes,
                resultsExpiryPeriodMinutes,
                preAuthInfo,
            )
        }

        // Example: JSON with only maxDistanceMetres leaves mask0 = -1 and not 4 = -5. The
        // constructor call below keeps that value and takes defaults for the rest, such as 10 for
        // accurateGpsTimeoutSeconds.
        var ctor = this.constructorRef
        if (ctor == null) {
            ctor = au.com.jalreto.data.models.pap.SvPapConfig::class.java.getDeclaredConstructor(
                *arrayOfNulls<Class<*>>(12).apply {
                    this[0] = Integer.TYPE
                    this[1] = Integer.TYPE
                    this[2] = Integer.TYPE
                    this[3] = String::class.java
                    this[4] = List::class.java
                    this[5] = Integer.TYPE
                    this[6] = Integer.TYPE
                    this[7] = Integer.TYPE
                    this[8] = Integer.TYPE
                    this[9] = String::class.java
                    this[10] = Integer.TYPE
                    this[11] = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                },
            )
            this.constructorRef = ctor
        }

        // mask0 is passed in the mask slot and null fills the marker slot.
        return ctor.newInstance(
            accurateGpsTimeoutSeconds,
            maxValidGpsAccuracyMetres,
            maxDistanceMetres,
            defaultFuelTypeInventoryId,
            preAuthorisationAmounts,
            preAuthorisationDefaultAmount,
            preAuthorisationTimeoutSeconds,
            transactionInternalTimerMinutes,
            resultsExpiryPeriodMinutes,
            preAuthInfo,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: au.com.jalreto.data.models.pap.SvPapConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are written in the same order on every call. For the two String fields and
        // the list, a null is passed on to the writer, and the writer's serializeNulls setting
        // decides whether that pair appears.
        writer.beginObject()
        writer.name("accurateGpsTimeoutSeconds")
        this.intAdapter.toJson(writer, value_.accurateGpsTimeoutSeconds)
        writer.name("maxValidGpsAccuracyMetres")
        this.intAdapter.toJson(writer, value_.maxValidGpsAccuracyMetres)
        writer.name("maxDistanceMetres")
        this.intAdapter.toJson(writer, value_.maxDistanceMetres)
        writer.name("defaultFuelTypeInventoryId")
        this.nullableStringAdapter.toJson(writer, value_.defaultFuelTypeInventoryId)
        writer.name("preAuthorisationAmounts")
        this.nullableListOfIntAdapter.toJson(writer, value_.preAuthorisationAmounts)
        writer.name("preAuthorisationDefaultAmount")
        this.intAdapter.toJson(writer, value_.preAuthorisationDefaultAmount)
        writer.name("preAuthorisationTimeoutSeconds")
        this.intAdapter.toJson(writer, value_.preAuthorisationTimeoutSeconds)
        writer.name("transactionInternalTimerMinutes")
        this.intAdapter.toJson(writer, value_.transactionInternalTimerMinutes)
        writer.name("resultsExpiryPeriodMinutes")
        this.intAdapter.toJson(writer, value_.resultsExpiryPeriodMinutes)
        writer.name("preAuthInfo")
        this.nullableStringAdapter.toJson(writer, value_.preAuthInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SvPapConfig)"
    }
}

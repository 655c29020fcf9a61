/*
 * Converts SvUserProfile to and from JSON objects with Moshi, one key per profile property.
 * fromJson reads keys in any order by matching them against a name table and records which keys it
 * saw in a bit mask. If every key was seen, it calls the constructor directly; otherwise it calls
 * a reflected defaults constructor so that absent keys take their declared defaults. toJson writes
 * all keys in a fixed order. The option table, the when branches, the mask bits, the completeness
 * constant and the reflected parameter list must all keep the same field order.
 */
package au.com.jalreto.data.models.users

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtils
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvUserProfileJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvUserProfile>() {
    @Volatile
    private var constructorRef: Constructor<SvUserProfile>? = null

    /**
     * selectName returns index i of this table for a key, and that index matches bit 1 shl i in
     * the mask. For example, "version" is index 15 and bit 0x8000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthDate", "contactId",
        "customerId", "emailAddress", "firstName", "lastName", "loyaltyId", "mobilePhone",
        "phoneVerified", "loyaltyVisits", "selfieVersionId", "bulkEmailConsent", "textConsent",
		"staffDiscountEnabled", "staffLinkedEmail", "version", "isStale")

    /**
     * One adapter is shared by every String? property, not only birthDate.
     */
    private val nullableStringAdapter: JsonFieldAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "birthDate")

    private val booleanAdapter: JsonFieldAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "phoneVerified")

    private val intAdapter: JsonFieldAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "loyaltyVisits")

    /**
     * javaObjectType gives the boxed Boolean type, so a JSON null can be read as null, unlike with
     * the primitive booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonFieldAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bulkEmailConsent")

    /**
     * Boxed Long, so a JSON null for version reads as null.
     */
    private val nullableLongAdapter: JsonFieldAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "version")

    override fun fromJson(reader: JsonReader): SvUserProfile {
        reader.beginObject()
        // Each bit still set marks a field that was absent from the JSON
        var mask = -1
        var birthDate: String? = null
        var contactId: String? = null
        var customerId: String? = null
        var emailAddress: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var loyaltyId: String? = null
        var mobilePhone: String? = null
        // These are placeholders for the primitive fields. If the key is absent, its bit stays set
        // and the defaults constructor swaps in the declared default.
        var phoneVerified: Boolean = false
        var loyaltyVisits: Int = 0
        var selfieVersionId: String? = null
		var bulkEmailConsent: Boolean? = null
	    var textConsent: Boolean? = null
	    var staffDiscountEnabled: Boolean? = null
		var staffLinkedEmail: String? = null
	    var version: Long? = null
	    var isStale: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is consumed together with its value, so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    birthDate = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, even with a JSON null value, so
                    // an explicit null overrides any default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    contactId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    emailAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    loyaltyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    mobilePhone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // phoneVerified has no nullable form, so a JSON null here is rejected.
                    // unexpectedNull builds the error using the reader's current path.
                    phoneVerified = booleanAdapter.fromJson(reader)
                        ?: throw JsonAdapterUtils.unexpectedNull("phoneVerified", "phoneVerified", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // Applies the same null rule as phoneVerified, here for the Int property.
                    loyaltyVisits = intAdapter.fromJson(reader)
                        ?: throw JsonAdapterUtils.unexpectedNull("loyaltyVisits", "loyaltyVisits", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    selfieVersionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    bulkEmailConsent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
			    12 -> {
			        textConsent = nullableBooleanAdapter.fromJson(reader)
			        mask = mask and 0x1000.inv()
			    }
			    13 -> {
			        staffDiscountEnabled = nullableBooleanAdapter.fromJson(reader)
			        mask = mask and 0x2000.inv()
			    }
			    14 -> {
			        staffLinkedEmail = nullableStringAdapter.fromJson(reader)
			        mask = mask and 0x4000.inv()
			    }
			    15 -> {
			        version = nullableLongAdapter.fromJson(reader)
			        mask = mask and 0x8000.inv()
			    }
			    16 -> {
			        isStale = nullableBooleanAdapter.fromJson(reader)
			        mask = mask and 0x10000.inv()
			    }
            }
        }
        reader.endObject()
        // -131072 equals -1 and 0x1FFFF.inv(), which means all 17 low bits are cleared and every
        // key was seen. If only isStale was missing, bit 0x10000 stays set, the mask is -65536,
        // and the reflective path runs instead.
        if (mask == -131072) {
            // Every value came from the JSON, so the primary constructor can be called without
            // reflection or defaults.
            return SvUserProfile(
                birthDate = birthDate,
                contactId = contactId,
                customerId = customerId,
                emailAddress = emailAddress,
                firstName = firstName,
                lastName = lastName,
                loyaltyId = loyaltyId,
                mobilePhone = mobilePhone,
                phoneVerified = phoneVerified,
                loyaltyVisits = loyaltyVisits,
                selfieVersionId = selfieVersionId,
                bulkEmailConsent = bulkEmailConsent,
                textConsent = textConsent,
                staffDiscountEnabled = staffDiscountEnabled,
                staffLinkedEmail = staffLinkedEmail,
                version = version,
                isStale = isStale
            )
        }
        // Some fields were absent: use the defaults constructor so their default values apply
        val localConstructor = this.constructorRef ?: SvUserProfile::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.java,
            Int::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            Long::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.java,
            JsonAdapterUtils.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The arguments follow the reflected signature: the 17 values, then the mask that tells
        // the synthetic constructor which parameters to default, then null for the marker
        // parameter.
        return localConstructor.newInstance(
            birthDate,
            contactId,
            customerId,
            emailAddress,
            firstName,
            lastName,
            loyaltyId,
            mobilePhone,
            phoneVerified,
            loyaltyVisits,
            selfieVersionId,
            bulkEmailConsent,
            textConsent,
            staffDiscountEnabled,
            staffLinkedEmail,
            version,
            isStale,
            mask,
            null
        )
    }

    /**
     * Writes every key in options order, including those whose value is null. Whether those nulls
     * reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SvUserProfile?) {
        // The adapter itself rejects a null profile. Callers that need null support must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("contactId")
        nullableStringAdapter.toJson(writer, value_.contactId)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("loyaltyId")
        nullableStringAdapter.toJson(writer, value_.loyaltyId)
        writer.name("mobilePhone")
        nullableStringAdapter.toJson(writer, value_.mobilePhone)
        writer.name("phoneVerified")
        booleanAdapter.toJson(writer, value_.phoneVerified)
        writer.name("loyaltyVisits")
        intAdapter.toJson(writer, value_.loyaltyVisits)
        writer.name("selfieVersionId")
        nullableStringAdapter.toJson(writer, value_.selfieVersionId)
        writer.name("bulkEmailConsent")
        nullableBooleanAdapter.toJson(writer, value_.bulkEmailConsent)
		writer.name("textConsent")
		nullableBooleanAdapter.toJson(writer, value_.textConsent)
		writer.name("staffDiscountEnabled")
		nullableBooleanAdapter.toJson(writer, value_.staffDiscountEnabled)
		writer.name("staffLinkedEmail")
		nullableStringAdapter.toJson(writer, value_.staffLinkedEmail)
		writer.name("version")
		nullableLongAdapter.toJson(writer, value_.version)
		writer.name("isStale")
		nullableBooleanAdapter.toJson(writer, value_.isStale)
        writer.endObject()
    }

    /**
     * This label appears when the adapter is printed or logged.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(SvUserProfile)"
}

/*
 * Converts SvFeedbackForm to and from a JSON object of eighteen fields, all required and non-null
 * when reading. fromJson matches each key against a fixed options table and decodes its value with
 * either the shared String adapter or the uploaded-files list adapter. Once the object closes, it
 * checks that every field was seen and then builds the form. toJson writes all eighteen fields in
 * the same fixed order through the same two adapters. Both adapters are looked up once at
 * construction and reused on every call.
 */
package au.com.jalreto.data.models.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while constructing, to look up the two delegate adapters; the
 * class keeps no reference to it.
 */
class SvFeedbackFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SvFeedbackForm>() {
    /**
     * The position of each key here is the index selectName returns: inquiryType is 0 and
     * postalAddress is 17. Reordering or inserting a name must be mirrored in the when branches of
     * fromJson, or values land in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inquiryType", "loyaltyId", "customerName", "customerEmail", "customerPhoneNumber", "customerContactMethod", "issueDescription", "analyticsId", "issueDate", "issueTime", "payAndGoTransactionDateTime", "payAndGoOrderNumber", "payAndGoStoreName", "payAndGoOrderTotal", "storeId", "storeIdWithLocation", "filesUploaded", "postalAddress")

    /**
     * One String adapter serves all seventeen text fields. The empty annotation set means no
     * qualifier applies, so whatever adapter Moshi has for plain String is used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "inquiryType")

    /**
     * Builds the parameterized List<SvFileUploaded> type, so Moshi supplies a list adapter that
     * decodes each array element with the SvFileUploaded adapter.
     */
    private val listOfSvFileUploadedAdapter: JsonAdapter<List<SvFeedbackForm.SvFileUploaded>> = moshi.adapter(Types.newParameterizedType(List::class.java, SvFeedbackForm.SvFileUploaded::class.java), emptySet(), "filesUploaded")

    /**
     * Fixed label that identifies this adapter in debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SvFeedbackForm)"

    /**
     * Every field starts null so the checks after the loop can tell an absent key from a present
     * one. A present key whose value decodes to null fails at once with unexpectedNull. A key
     * never seen fails after endObject with missingProperty. A repeated key keeps its last value.
     * Example: for {"inquiryType":"x"}, selectName gives 0 and inquiryType becomes "x"; the loop
     * ends, and the loyaltyId check throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): SvFeedbackForm {
        var inquiryType: String? = null
        var loyaltyId: String? = null
        var customerName: String? = null
        var customerEmail: String? = null
        var customerPhoneNumber: String? = null
        var customerContactMethod: String? = null
        var issueDescription: String? = null
        var analyticsId: String? = null
        var issueDate: String? = null
        var issueTime: String? = null
        var payAndGoTransactionDateTime: String? = null
        var payAndGoOrderNumber: String? = null
        var payAndGoStoreName: String? = null
        var payAndGoOrderTotal: String? = null
        var storeId: String? = null
        var storeIdWithLocation: String? = null
        var filesUploaded: List<SvFeedbackForm.SvFileUploaded>? = null
        var postalAddress: String? = null

        // beginObject fails unless the next token opens an object, so a top-level array or null is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches an option. On -1 the name is still
            // pending, which is why that branch must skip both the name and its value to stay
            // aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are ignored, not rejected, so extra fields in the input do not
                    // break parsing; skipValue discards a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    inquiryType = stringAdapter.fromJson(reader)
                    // Each branch decodes through its delegate and throws unexpectedNull as soon
                    // as the result is null, naming the field and the reader's current path. The
                    // same pattern repeats for every index below.
                    if (inquiryType == null) throw Util.unexpectedNull("inquiryType", "inquiryType", reader)
                }

                1 -> {
                    loyaltyId = stringAdapter.fromJson(reader)
                    if (loyaltyId == null) throw Util.unexpectedNull("loyaltyId", "loyaltyId", reader)
                }

                2 -> {
                    customerName = stringAdapter.fromJson(reader)
                    if (customerName == null) throw Util.unexpectedNull("customerName", "customerName", reader)
                }

                3 -> {
                    customerEmail = stringAdapter.fromJson(reader)
                    if (customerEmail == null) throw Util.unexpectedNull("customerEmail", "customerEmail", reader)
                }

                4 -> {
                    customerPhoneNumber = stringAdapter.fromJson(reader)
                    if (customerPhoneNumber == null) throw Util.unexpectedNull("customerPhoneNumber", "customerPhoneNumber", reader)
                }

                5 -> {
                    customerContactMethod = stringAdapter.fromJson(reader)
                    if (customerContactMethod == null) throw Util.unexpectedNull("customerContactMethod", "customerContactMethod", reader)
                }

                6 -> {
                    issueDescription = stringAdapter.fromJson(reader)
                    if (issueDescription == null) throw Util.unexpectedNull("issueDescription", "issueDescription", reader)
                }

                7 -> {
                    analyticsId = stringAdapter.fromJson(reader)
                    if (analyticsId == null) throw Util.unexpectedNull("analyticsId", "analyticsId", reader)
                }

                8 -> {
                    issueDate = stringAdapter.fromJson(reader)
                    if (issueDate == null) throw Util.unexpectedNull("issueDate", "issueDate", reader)
                }

                9 -> {
                    issueTime = stringAdapter.fromJson(reader)
                    if (issueTime == null) throw Util.unexpectedNull("issueTime", "issueTime", reader)
                }

                10 -> {
                    payAndGoTransactionDateTime = stringAdapter.fromJson(reader)
                    if (payAndGoTransactionDateTime == null) throw Util.unexpectedNull("payAndGoTransactionDateTime", "payAndGoTransactionDateTime", reader)
                }

                11 -> {
                    payAndGoOrderNumber = stringAdapter.fromJson(reader)
                    if (payAndGoOrderNumber == null) throw Util.unexpectedNull("payAndGoOrderNumber", "payAndGoOrderNumber", reader)
                }

                12 -> {
                    payAndGoStoreName = stringAdapter.fromJson(reader)
                    if (payAndGoStoreName == null) throw Util.unexpectedNull("payAndGoStoreName", "payAndGoStoreName", reader)
                }

                13 -> {
                    payAndGoOrderTotal = stringAdapter.fromJson(reader)
                    if (payAndGoOrderTotal == null) throw Util.unexpectedNull("payAndGoOrderTotal", "payAndGoOrderTotal", reader)
                }

                14 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) throw Util.unexpectedNull("storeId", "storeId", reader)
                }

                15 -> {
                    storeIdWithLocation = stringAdapter.fromJson(reader)
                    if (storeIdWithLocation == null) throw Util.unexpectedNull("storeIdWithLocation", "storeIdWithLocation", reader)
                }

                16 -> {
                    // An empty array passes this check and yields an empty list; only a null
                    // result is rejected.
                    filesUploaded = listOfSvFileUploadedAdapter.fromJson(reader)
                    if (filesUploaded == null) throw Util.unexpectedNull("filesUploaded", "filesUploaded", reader)
                }

                17 -> {
                    postalAddress = stringAdapter.fromJson(reader)
                    if (postalAddress == null) throw Util.unexpectedNull("postalAddress", "postalAddress", reader)
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing structure continues
        // from the right position.
        reader.endObject()

        // The checks run in this fixed order, so when several keys are missing, the error names
        // the first one in this list. Each check also narrows its variable to non-null for the
        // constructor call.
        if (inquiryType == null) throw Util.missingProperty("inquiryType", "inquiryType", reader)
        if (loyaltyId == null) throw Util.missingProperty("loyaltyId", "loyaltyId", reader)
        if (customerName == null) throw Util.missingProperty("customerName", "customerName", reader)
        if (customerEmail == null) throw Util.missingProperty("customerEmail", "customerEmail", reader)
        if (customerPhoneNumber == null) throw Util.missingProperty("customerPhoneNumber", "customerPhoneNumber", reader)
        if (customerContactMethod == null) throw Util.missingProperty("customerContactMethod", "customerContactMethod", reader)
        if (issueDescription == null) throw Util.missingProperty("issueDescription", "issueDescription", reader)
        if (analyticsId == null) throw Util.missingProperty("analyticsId", "analyticsId", reader)
        if (issueDate == null) throw Util.missingProperty("issueDate", "issueDate", reader)
        if (issueTime == null) throw Util.missingProperty("issueTime", "issueTime", reader)
        if (payAndGoTransactionDateTime == null) throw Util.missingProperty("payAndGoTransactionDateTime", "payAndGoTransactionDateTime", reader)
        if (payAndGoOrderNumber == null) throw Util.missingProperty("payAndGoOrderNumber", "payAndGoOrderNumber", reader)
        if (payAndGoStoreName == null) throw Util.missingProperty("payAndGoStoreName", "payAndGoStoreName", reader)
        if (payAndGoOrderTotal == null) throw Util.missingProperty("payAndGoOrderTotal", "payAndGoOrderTotal", reader)
        if (storeId == null) throw Util.missingProperty("storeId", "storeId", reader)
        if (storeIdWithLocation == null) throw Util.missingProperty("storeIdWithLocation", "storeIdWithLocation", reader)
        if (filesUploaded == null) throw Util.missingProperty("filesUploaded", "filesUploaded", reader)
        if (postalAddress == null) throw Util.missingProperty("postalAddress", "postalAddress", reader)

        // Arguments are passed by name, so their order here need not match the constructor's
        // parameter order.
        return SvFeedbackForm(
            inquiryType = inquiryType,
            loyaltyId = loyaltyId,
            customerName = customerName,
            customerEmail = customerEmail,
            customerPhoneNumber = customerPhoneNumber,
            customerContactMethod = customerContactMethod,
            issueDescription = issueDescription,
            analyticsId = analyticsId,
            issueDate = issueDate,
            issueTime = issueTime,
            payAndGoTransactionDateTime = payAndGoTransactionDateTime,
            payAndGoOrderNumber = payAndGoOrderNumber,
            payAndGoStoreName = payAndGoStoreName,
            payAndGoOrderTotal = payAndGoOrderTotal,
            storeId = storeId,
            storeIdWithLocation = storeIdWithLocation,
            filesUploaded = filesUploaded,
            postalAddress = postalAddress
        )
    }

    /**
     * Always emits all eighteen keys, in the same order as the options table. A null form is
     * refused with a NullPointerException whose message points to nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: SvFeedbackForm?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("inquiryType")
        stringAdapter.toJson(writer, value.inquiryType)
        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value.loyaltyId)
        writer.name("customerName")
        stringAdapter.toJson(writer, value.customerName)
        writer.name("customerEmail")
        stringAdapter.toJson(writer, value.customerEmail)
        writer.name("customerPhoneNumber")
        stringAdapter.toJson(writer, value.customerPhoneNumber)
        writer.name("customerContactMethod")
        stringAdapter.toJson(writer, value.customerContactMethod)
        writer.name("issueDescription")
        stringAdapter.toJson(writer, value.issueDescription)
        writer.name("analyticsId")
        stringAdapter.toJson(writer, value.analyticsId)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value.issueDate)
        writer.name("issueTime")
        stringAdapter.toJson(writer, value.issueTime)
        writer.name("payAndGoTransactionDateTime")
        stringAdapter.toJson(writer, value.payAndGoTransactionDateTime)
        writer.name("payAndGoOrderNumber")
        stringAdapter.toJson(writer, value.payAndGoOrderNumber)
        writer.name("payAndGoStoreName")
        stringAdapter.toJson(writer, value.payAndGoStoreName)
        writer.name("payAndGoOrderTotal")
        stringAdapter.toJson(writer, value.payAndGoOrderTotal)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("storeIdWithLocation")
        stringAdapter.toJson(writer, value.storeIdWithLocation)
        writer.name("filesUploaded")
        // The list adapter wraps the elements in a JSON array and writes each SvFileUploaded with
        // its element adapter.
        listOfSvFileUploadedAdapter.toJson(writer, value.filesUploaded)
        writer.name("postalAddress")
        stringAdapter.toJson(writer, value.postalAddress)

        // Closing the object keeps the writer balanced when this form is nested inside a larger
        // document.
        writer.endObject()
    }
}

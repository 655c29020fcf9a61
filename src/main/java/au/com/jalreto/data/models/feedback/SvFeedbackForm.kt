/*
 * Holds one feedback submission as a Moshi model that converts to and from a flat JSON object.
 * Uploaded files go in a nested list of their own objects.
 */
package au.com.jalreto.data.models.feedback

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvFeedbackForm(
    @Json(name = "inquiryType") val inquiryType: String,
    @Json(name = "loyaltyId") val loyaltyId: String,
    @Json(name = "customerName") val customerName: String,
    @Json(name = "customerEmail") val customerEmail: String,
    @Json(name = "customerPhoneNumber") val customerPhoneNumber: String,
    @Json(name = "customerContactMethod") val customerContactMethod: String,
    @Json(name = "issueDescription") val issueDescription: String,
    @Json(name = "analyticsId") val analyticsId: String,
    @Json(name = "issueDate") val issueDate: String,
    @Json(name = "issueTime") val issueTime: String,
    //extra fields for pay and go
    @Json(name = "payAndGoTransactionDateTime") val payAndGoTransactionDateTime: String,
    @Json(name = "payAndGoOrderNumber") val payAndGoOrderNumber: String,
    @Json(name = "payAndGoStoreName") val payAndGoStoreName: String,
    @Json(name = "payAndGoOrderTotal") val payAndGoOrderTotal: String,

    @Json(name = "storeId") val storeId: String,
    @Json(name = "storeIdWithLocation") val storeIdWithLocation: String,
    @Json(name = "filesUploaded") val filesUploaded: List<SvFileUploaded>,

    @Json(name = "postalAddress") val postalAddress: String,
) {

    /**
     * Each entry becomes one object in the filesUploaded array, and the parent's generated adapter
     * calls this class's adapter for it.
     */
    @JsonClass(generateAdapter = true)
    data class SvFileUploaded(
        @Json(name = "fileName") val fileName: String,
        @Json(name = "fileNameActual") val fileNameActual: String,
        @Json(name = "storageUrl") val storageUrl: String
    )
}

/*
 * Holds one customer feedback submission as mutable, non-null strings, plus uploaded-file records
 * that each carry a display name, an actual name and a storage URL.
 */
package au.com.jalreto.domain.models.feedback

data class FeedbackForm(
    var inquiryType: String,
    var loyaltyId: String,
    var customerName: String,
    var customerEmail: String,
    var customerPhoneNumber: String,
    var customerContactMethod: String,
    var issueDescription: String,
    var analyticsId: String,
    var issueDate: String,
    var issueTime: String,
    var payAndGoTransactionDateTime: String,
    var payAndGoOrderNumber: String,
    var payAndGoStoreName: String,
    var payAndGoOrderTotal: String,
    var storeId: String,
    var storeIdWithLocation: String,
    var filesUploaded: List<FileUploaded>,
    var postalAddress: String,
) {

    /**
     * Unlike the enclosing form, these fields are read-only, so changing an upload means making a
     * new copy.
     */
    data class FileUploaded(
        val fileName: String,
        val fileNameActual: String,
        val storageUrl: String
    )
}

/*
 * Converts a domain feedback form into the data-layer SvFeedbackForm field by field, converting
 * each uploaded-file record the same way; the JvmName annotation lets Java callers reach these
 * functions as FeedbackFormKt.
 */
@file:JvmName("FeedbackFormKt")

package au.com.jalreto.domain.models.feedback

import au.com.jalreto.data.models.feedback.SvFeedbackForm

fun FeedbackForm.map(): SvFeedbackForm {
    // Named arguments send each value to the matching parameter whatever their order, and the
    // upload list is rebuilt record by record, so an empty list yields an empty list.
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
        filesUploaded = filesUploaded.map { uploaded ->
            uploaded.map()
        },
        postalAddress = postalAddress,
    )
}

fun FeedbackForm.FileUploaded.map(): SvFeedbackForm.SvFileUploaded {
    return SvFeedbackForm.SvFileUploaded(
        fileName = fileName,
        fileNameActual = fileNameActual,
        storageUrl = storageUrl,
    )
}

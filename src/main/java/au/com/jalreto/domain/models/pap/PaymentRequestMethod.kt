package au.com.jalreto.domain.models.pap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Must stay Parcelable because PapPreAuth, which is Parcelable, holds it.
 */
@Parcelize
data class PaymentRequestMethod(
    val method: String,
    val additional_data: PaymentRequestMethodAdditionalData
) : Parcelable

/*
 * Defines the shared shape of a displayable offer: ten fields that each concrete subclass
 * overrides, plus Parcelable, so subclasses must write and read their own parcels.
 */
package au.com.jalreto.domain.models.offers

import android.os.Parcelable
import java.util.Date

sealed class GenericOffer(
    override open val id: Long,
    open val propositionId: Long,
    open val activated: Boolean,
    open val title: String,
    open val desc: String,
    open val info: String,
    open val imgUrl: String,
    open val price: String,
    open val endDate: Date,
    open val termsConditions: String
) : Parcelable, Offer(id)

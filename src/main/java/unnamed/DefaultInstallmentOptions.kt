/*
 * Parcelable installment options whose integer values serve as the item list and whose
 * includeRevolving flag is reported as availability.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class DefaultInstallmentOptions(
    val values: List<Int>,
    val includeRevolving: Boolean
) : ItemListParcelable(ArrayList(values)) {

    /**
     * Reads the list before the flag; only an int of 1 yields true, any other value false.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(Int::class.java.classLoader) as List<Int>,
        parcel.readInt() == 1
    )

    override val itemList: List<Int> get() = values

    override val isAvailable: Boolean get() = includeRevolving

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultInstallmentOptions> = MultiTypeParcelCreator(14)
    }

}

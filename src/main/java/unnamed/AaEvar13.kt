/*
 * Auth state wrapping a TextParcelable: the base class gets its content and a fixed key, and only
 * the wrapped object is parcelled.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class AaEvar13(val type: TextParcelable) : AuthParcelableState(type.content, "aa_evar13") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(type, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AaEvar13> = TypedParcelCreator(23)
    }

}

/*
 * Saves a view's optional text in its saved state. The parent state is written first, then a 1 or
 * 0 flag, then the text only when the flag is 1. The Parcel constructor reads them back in that
 * same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

class SavedTextState : View.BaseSavedState {
    var text: CharSequence? = null

    constructor(parcelable: Parcelable?) : super(parcelable)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // A 0 flag leaves text null, which matches the state that was saved.
        if (source.readInt() == 1) {
            text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // The flag lets null text be saved without writing a CharSequence.
        if (text != null) {
            out.writeInt(1)
            TextUtils.writeToParcel(text, out, flags)
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = SavedTextStateCreator()
    }
}

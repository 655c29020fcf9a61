package unnamed

import android.os.Parcel
import android.os.Parcelable

class SavedTextStateCreator : Parcelable.ClassLoaderCreator<SavedTextState> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedTextState {
        return SavedTextState(source, loader)
    }

    override fun createFromParcel(source: Parcel): SavedTextState {
        return SavedTextState(source, null)
    }

    override fun newArray(size: Int): Array<SavedTextState?> {
        return arrayOfNulls(size)
    }
}

package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One creator serves many types, chosen by type. Both methods must map each number to the same
 * class, and any number outside 0..28, negatives included, falls to EmailValidator4.
 */
class TypedParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> {
                // The int is read only to move past it. The value returned never depends on it, so
                // every read here yields the same UrlBubble.
                parcel.readInt()
                UrlBubble
            }
            1 -> {
                parcel.readInt()
                ScreenToggle
            }
            2 -> {
                parcel.readInt()
                ScreenText
            }
            3 -> {
                parcel.readInt()
                Email
            }
            4 -> {
                parcel.readInt()
                Phone
            }
            5 -> {
                parcel.readInt()
                Text
            }
            6 -> {
                parcel.readInt()
                Url
            }
            // Types built from one string read exactly one string, so the matching write must have
            // written one string here.
            7 -> Option(parcel.readString())
            8 -> Event(parcel.readString())
            9 -> {
                parcel.readInt()
                EmailValidator
            }
            10 -> {
                parcel.readInt()
                List
            }
            11 -> Filter(parcel.readString())
            12 -> {
                parcel.readInt()
                EmailValidator2
            }
            13 -> {
                parcel.readInt()
                Url2
            }
            14 -> {
                parcel.readInt()
                LockActionDelegate
            }
            15 -> Pair(parcel.readString())
            16 -> {
                parcel.readInt()
                EmailValidator3
            }
            17 -> VerticalGradientDrawable(parcel.readString())
            18 -> {
                parcel.readInt()
                UrlBubble2
            }
            19 -> {
                parcel.readInt()
                ScreenToggle2
            }
            20 -> {
                parcel.readInt()
                ScreenText2
            }
            21 -> {
                parcel.readInt()
                ScreenToggle3
            }
            22 -> {
                parcel.readInt()
                ScreenToggle4
            }
            // Passing this class's loader lets readParcelable find app classes. A null loader
            // would fall back to the framework's default loader.
            23 -> Email2(parcel.readParcelable<ParcelableValue>(Email2::class.java.classLoader))
            24 -> Option2(parcel.readString())
            25 -> Text2(parcel.readString())
            26 -> Url3(parcel.readString())
            27 -> Email3(parcel.readParcelable<Option>(Email3::class.java.classLoader))
            28 -> Option3(parcel.readString())
            else -> {
                // Unknown type numbers still consume one int, matching the fixed-value branches
                // above.
                parcel.readInt()
                EmailValidator4
            }
        } as T
    }

    /**
     * The array is cast, not copied. Its runtime element type stays specific, so storing another
     * class in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<UrlBubble>(size)
            1 -> arrayOfNulls<ScreenToggle>(size)
            2 -> arrayOfNulls<ScreenText>(size)
            3 -> arrayOfNulls<Email>(size)
            4 -> arrayOfNulls<Phone>(size)
            5 -> arrayOfNulls<Text>(size)
            6 -> arrayOfNulls<Url>(size)
            7 -> arrayOfNulls<Option>(size)
            8 -> arrayOfNulls<Event>(size)
            9 -> arrayOfNulls<EmailValidator>(size)
            10 -> arrayOfNulls<List>(size)
            11 -> arrayOfNulls<Filter>(size)
            12 -> arrayOfNulls<EmailValidator2>(size)
            13 -> arrayOfNulls<Url2>(size)
            14 -> arrayOfNulls<LockActionDelegate>(size)
            15 -> arrayOfNulls<Pair>(size)
            16 -> arrayOfNulls<EmailValidator3>(size)
            17 -> arrayOfNulls<VerticalGradientDrawable>(size)
            18 -> arrayOfNulls<UrlBubble2>(size)
            19 -> arrayOfNulls<ScreenToggle2>(size)
            20 -> arrayOfNulls<ScreenText2>(size)
            21 -> arrayOfNulls<ScreenToggle3>(size)
            22 -> arrayOfNulls<ScreenToggle4>(size)
            23 -> arrayOfNulls<Email2>(size)
            24 -> arrayOfNulls<Option2>(size)
            25 -> arrayOfNulls<Text2>(size)
            26 -> arrayOfNulls<Url3>(size)
            27 -> arrayOfNulls<Email3>(size)
            28 -> arrayOfNulls<Option3>(size)
            else -> arrayOfNulls<EmailValidator4>(size)
        } as Array<T?>
    }
}

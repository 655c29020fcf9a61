/*
 * Carries a log entry's title, level and optional body through a Parcel. The Parcel constructor
 * reads the three values in the order that writeToParcel writes them.
 */
package au.com.jalreto.domain.models.errors

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.data.models.logs.SvLogLevel

data class LogInfo(
    val title: String,
    val level: SvLogLevel,
    val body: String?
) : Parcelable {

    /**
     * Title and level are asserted non-null with !!, so reading a parcel that holds null for
     * either one throws. Body may stay null.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        level = parcel.readParcelable(LogInfo::class.java.classLoader)!!,
        body = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The level is written as a nested Parcelable, so readParcelable can rebuild it with this
        // class's loader.
        parcel.writeParcelable(level, flags)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogInfo> {
        override fun createFromParcel(parcel: Parcel): LogInfo {
            return LogInfo(parcel)
        }

        override fun newArray(size: Int): Array<LogInfo?> {
            return arrayOfNulls(size)
        }
    }


}

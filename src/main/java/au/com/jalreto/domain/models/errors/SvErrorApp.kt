/*
 * An error type built on SvLogger that can also travel in a Parcel. It carries a title, a message,
 * a cause, the two Throwable flags, a writeToLog switch and an optional LogInfo. @JvmOverloads
 * gives Java callers constructors that leave out trailing defaulted arguments. The Parcel
 * constructor mirrors writeToParcel field for field.
 */
package au.com.jalreto.domain.models.errors

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmOverloads

class SvErrorApp @JvmOverloads constructor(
    override val title: String,
    override val message: String,
    override val cause: Throwable? = null,
    override val enableSuppression: Boolean = false,
    override val writableStackTrace: Boolean = true,
    override val writeToLog: Boolean = true,
    override val logInfo: LogInfo? = null,
) : SvLogger(title, message, cause, enableSuppression, writableStackTrace), Parcelable {

    /**
     * Booleans arrive as ints, and any nonzero value counts as true. The cause is read back
     * through Java serialization.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        message = parcel.readString()!!,
        cause = parcel.readSerializable() as Throwable?,
        enableSuppression = parcel.readInt() != 0,
        writableStackTrace = parcel.readInt() != 0,
        writeToLog = parcel.readInt() != 0,
        logInfo = parcel.run {
            // A leading 0 means there is no LogInfo. Otherwise LogInfo's own fields follow with no
            // class name, so LogInfo.CREATOR reads them directly.
            if (readInt() == 0) null else LogInfo.CREATOR.createFromParcel(this)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        parcel.writeInt(if (enableSuppression) 1 else 0)
        parcel.writeInt(if (writableStackTrace) 1 else 0)
        parcel.writeInt(if (writeToLog) 1 else 0)
        // The int flag lets the reader tell a null LogInfo from a written one. For example, a 1
        // here is followed by the title, level and body.
        if (logInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logInfo?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SvErrorApp> {
        override fun createFromParcel(parcel: Parcel): SvErrorApp {
            return SvErrorApp(parcel)
        }

        override fun newArray(size: Int): Array<SvErrorApp?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A Parcelable error type on SvLogger with the same fields and the same parcel layout as
 * SvErrorApp. It holds a title, a message, a cause, the suppression and stack-trace flags,
 * writeToLog and an optional LogInfo. @JvmOverloads exposes shorter constructors to Java callers.
 */
package au.com.jalreto.domain.models.errors

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmOverloads

class SvErrorNetwork @JvmOverloads constructor(
    override val title: String,
    override val message: String,
    override val cause: Throwable? = null,
    override val enableSuppression: Boolean = false,
    override val writableStackTrace: Boolean = true,
    override val writeToLog: Boolean = true,
    override val logInfo: LogInfo? = null,
) : SvLogger(title, message, cause, enableSuppression, writableStackTrace), Parcelable {

    /**
     * Reads in the same order as writeToParcel. Each boolean comes from an int where nonzero means
     * true, and the cause is deserialized with readSerializable.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        message = parcel.readString()!!,
        cause = parcel.readSerializable() as Throwable?,
        enableSuppression = parcel.readInt() != 0,
        writableStackTrace = parcel.readInt() != 0,
        writeToLog = parcel.readInt() != 0,
        logInfo = parcel.run {
            // 0 yields null. Any other value means LogInfo's title, level and body come next,
            // without a class header.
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
        // Writes a 0 or 1 presence marker before the optional LogInfo, so that the reader knows
        // whether to call LogInfo.CREATOR.
        if (logInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logInfo?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SvErrorNetwork> {
        override fun createFromParcel(parcel: Parcel): SvErrorNetwork {
            return SvErrorNetwork(parcel)
        }

        override fun newArray(size: Int): Array<SvErrorNetwork?> {
            return arrayOfNulls(size)
        }
    }
}

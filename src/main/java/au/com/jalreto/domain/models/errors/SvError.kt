/*
 * Defines an exception that carries a title, a message and optional log details, and can pass
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR reads them back in that same order, so the two must change together. A Provider
 * returns a Factory for each throwable class, and that Factory turns a throwable plus a title into
 * an SvError.
 */
package au.com.jalreto.domain.models.errors

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KClass
import unnamed.errorToString

open class SvError @JvmOverloads constructor(
    open val title: String,
    override val message: String,
    override val cause: Throwable? = null,
    open val enableSuppression: Boolean = false,
    open val writableStackTrace: Boolean = true,
    open val writeToLog: Boolean = true,
    open val logInfo: LogInfo? = null
) : Exception(message, cause, enableSuppression, writableStackTrace), Parcelable {

    interface Provider {
        fun <T : Throwable> get(type: KClass<out T>): Factory<T>
    }

    fun interface Factory<T : Throwable> {
        fun get(title: String, throwable: T): SvError
    }

    override fun toString(): String {
        return errorToString(this)
    }

    /**
     * Each boolean is written as a 1 or 0 int, and logInfo is preceded by a 1/0 flag that tells
     * the reader whether a LogInfo block follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        parcel.writeInt(if (enableSuppression) 1 else 0)
        parcel.writeInt(if (writableStackTrace) 1 else 0)
        parcel.writeInt(if (writeToLog) 1 else 0)
        val logInfo = this.logInfo
        if (logInfo != null) {
            parcel.writeInt(1)
            logInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SvError> {
        override fun createFromParcel(parcel: Parcel): SvError {
            // A null string read here throws NullPointerException instead of producing an SvError.
            val title = parcel.readString()!!
            val message = parcel.readString()!!
            val cause = parcel.readSerializable() as Throwable?
            val enableSuppression = parcel.readInt() != 0
            val writableStackTrace = parcel.readInt() != 0
            val writeToLog = parcel.readInt() != 0
            // A nonzero flag means LogInfo's own creator must consume the following bytes; a zero
            // means no LogInfo block was written.
            val logInfo = if (parcel.readInt() != 0) {
                LogInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return SvError(
                title = title,
                message = message,
                cause = cause,
                enableSuppression = enableSuppression,
                writableStackTrace = writableStackTrace,
                writeToLog = writeToLog,
                logInfo = logInfo
            )
        }

        override fun newArray(size: Int): Array<SvError?> {
            return arrayOfNulls(size)
        }
    }
}

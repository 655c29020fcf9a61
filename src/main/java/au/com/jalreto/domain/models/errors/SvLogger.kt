package au.com.jalreto.domain.models.errors

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KClass
import unnamed.ThrowableFormatter

/**
 * Exception class that carries extra information for logging.
 *
 * This exception provides additional functionality for logging, including a title, detailed message,
 * underlying cause, suppression settings, and writable stack trace options.
 *
 * @param title              The title or summary of the exception, intended for display in logs. (Optional, default: empty)
 * @param message            The detailed message describing the exception. (Optional, default: empty)
 * @param cause              The underlying cause of the exception. (Optional)
 * @param enableSuppression  Flag to enable suppressed exceptions. (Optional, default: false)
 * @param writableStackTrace Flag to determine if the stack trace should be writable. If false, the stack trace is disabled. (Optional, default: true)
 * @param writeToLog         Flag to determine if this exception should be written to the log. (Optional, default: true)
 * @param logInfo            Additional information for logging. (Optional)
 */
open class SvLogger @JvmOverloads constructor(
    open val title: String = "",
    override val message: String = "",
    override val cause: Throwable? = null,
    open val enableSuppression: Boolean = false,
    open val writableStackTrace: Boolean = true,
    open val writeToLog: Boolean = true,
    open val logInfo: LogInfo? = null,
) : Exception(message, cause, enableSuppression, writableStackTrace), Parcelable {

    /**
     * Override to provide a custom string representation of the exception.
     *
     * Uses [ThrowableFormatter.format] for formatting.
     */
    override fun toString(): String = ThrowableFormatter.format(this)

    /**
     * Interface for obtaining a factory for creating [SvLogger] exceptions.
     */
    interface Provider {

        /**
         * Returns a [Factory] for the specified model class.
         *
         * @param T The exception type.
         * @param modelClass The KClass of the exception type.
         * @return Factory for creating exceptions of the specified type.
         */
        fun <T : Throwable> get(modelClass: KClass<out T>): Factory<T>
    }

    /**
     * Interface for creating [SvLogger] exceptions.
     */
    fun interface Factory<T : Throwable> {

        /**
         * Creates a [SvLogger] instance.
         *
         * @param title     The title or summary of the exception.
         * @param throwable The exception instance.
         * @return An instance of [SvLogger].
         */
        fun get(title: String, throwable: T): SvLogger
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable implementation for writing object to parcel.
     *
     * @param out   The parcel to write to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in the same order that Creator.createFromParcel reads them, so any
        // change here must be mirrored there or every later field is read from the wrong position.
        out.writeString(this.title)
        out.writeString(this.message)
        // Throwable is Serializable, so any cause can go here; a null cause is read back as null.
        out.writeSerializable(this.cause)
        // Booleans travel as ints, 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (this.enableSuppression) 1 else 0)
        out.writeInt(if (this.writableStackTrace) 1 else 0)
        out.writeInt(if (this.writeToLog) 1 else 0)
        // A leading 0/1 marks whether log info follows.
        val logInfo = this.logInfo
        if (logInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // LogInfo writes its fields inline with no marker of its own, so the reader hands the
            // parcel straight to LogInfo.CREATOR.
            logInfo.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SvLogger> {
        override fun createFromParcel(parcel: Parcel): SvLogger {
            // Always rebuilds a plain SvLogger, whatever subclass was written. The `!!` on title
            // and message holds because both are non-null when written.
            return SvLogger(
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                cause = parcel.readSerializable() as Throwable?,
                enableSuppression = parcel.readInt() != 0,
                writableStackTrace = parcel.readInt() != 0,
                writeToLog = parcel.readInt() != 0,
                logInfo = if (parcel.readInt() == 0) null else LogInfo.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SvLogger?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SvLogger> = Creator()
    }
}

/*
 * Models log severity as a sealed Parcelable type with four singleton objects, each built on one
 * of the string constants below. from maps a stored string back to its singleton, and toString
 * gives that string back.
 */
package au.com.jalreto.data.models.logs

import android.os.Parcelable

sealed class SvLogLevel(val level: String): Parcelable {
    companion object {
        const val INFO: String = "Info"
        const val WARN: String = "Warn"
        const val ERROR: String = "Error"
        const val CRITICAL = "Critical"

        /**
         * Matching is exact and case-sensitive, and any text outside the three listed constants
         * falls to SvLogLevelInfo; for example, "warn" in lower case yields Info.
         */
        fun from(level: String): SvLogLevel {
            return when (level) {
                CRITICAL -> SvLogLevelCritical
                ERROR -> SvLogLevelError
                WARN -> SvLogLevelWarn
                else -> SvLogLevelInfo
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is SvLogLevel) {
            level == other.level
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return level.hashCode()
    }

    override fun toString(): String {
        return level
    }
}

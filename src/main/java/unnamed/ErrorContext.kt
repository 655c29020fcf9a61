/*
 * Parcelable entry holding a ContextParcelable under the "error_context" key.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorContext(val errorContext: ContextParcelable) :
    ParcelableKeyValue(errorContext.context, "error_context")

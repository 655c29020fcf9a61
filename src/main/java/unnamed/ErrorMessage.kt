/*
 * Parcelable key-value that carries a message's text under the error_message key.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
public data class ErrorMessage(
    public val errorMessage: ParcelableMessage
) : ParcelableKeyValue(errorMessage.message, "error_message")

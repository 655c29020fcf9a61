// Stand-in for the security/fraud SDK's utilities (com.belnevio.MMEUtilities), outside code this
// repo doesn't hold. Only the member the app calls; the SDK's date format is not known here, so it
// fails.
package com.belnevio

object MMEUtilities {
    @JvmStatic
    fun getFormattedDateTime(millis: Long): String =
        throw IllegalStateException("the security SDK core is not available")
}

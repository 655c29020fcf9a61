// Stand-in for the security/fraud SDK's wrapper configuration (com.belnevio.MMEWrapperConfiguration),
// outside code this repo doesn't hold: the values an app hands the wrapper to start the SDK, as the
// SDK's own files read them.
package com.belnevio

class MMEWrapperConfiguration(
    val accountID: String,
    val serverKeyData: InMobileServerKeys,
    val applicationID: String?,
    val registrationURL: String?,
    val logURL: String?,
    val automaticUpdateInterval: Int?,
)

/** What the wrapper reports a call's outcome to; the SDK's files only pass it on. */
interface MMEWrapperCallback

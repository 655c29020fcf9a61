// Stand-in for the security/fraud SDK's constants (com.belnevio.MMEConstants), outside code that
// this repo doesn't hold. Only the names the app and the SDK's own files use: the disclosures a
// user can accept, the event types of the SDK's logs, and the log kinds. The logs' wire names are
// the SDK's and are not known here.
package com.belnevio

object MMEConstants {

    enum class DISCLOSURES {
        LOCATION,
        PHONE_STATE,
    }

    /** The kind of event a log payload is generated for. */
    enum class MLEventType

    enum class Logs {
        ANDROID_MESSAGE_DIGEST;

        /** The log's name on the SDK's server; the SDK's table of names is not available. */
        val logName: String
            get() = fraudSdkUnavailable()
    }
}

// Stand-ins for the security/fraud SDK's result types (package unnamed in this repo), outside code
// this repo doesn't hold. Only the shapes the app's SDK files use: a result is an ApiResult; the
// app's own DisclosureWrapper, InMobileErrorWrapper and PermissionDenial implement it.
package unnamed

interface ApiResult

/** A failure described by a message. */
class FailureMessage(val message: String) : ApiResult

/** A result carrying a value. */
class ValueResult(val value: Any?) : ApiResult

/** A finished call with nothing to report. */
object DoneResult : ApiResult

/** The empty result (the SDK's EmptyResult; renamed here because the app's unnamed.EmptyResult takes that name). */
object SdkEmptyResult : ApiResult

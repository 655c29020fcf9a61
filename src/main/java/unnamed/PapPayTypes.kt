package unnamed

/**
 * The payment a pump error happened with, as the error event reports it.
 */
object GooglePayType : ContextParcelable("google_pay")

object CardPayType : ContextParcelable("card")

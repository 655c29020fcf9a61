/*
 * Exception that pairs an underlying failure with its callback's name.
 */
package unnamed

class CallbackException(val callbackName: CallbackName, override val cause: Throwable) : RuntimeException(cause)

package unnamed

/**
 * What a biometric prompt that ended in an error hands back to the code waiting for it: the
 * exception with the error's code and message, and whether it has been handled.
 */
class FailedState(@JvmField val exception: Throwable, @JvmField val handled: Boolean)

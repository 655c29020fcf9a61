package com.belnevio

/**
 * A security SDK call that failed, with the reason as its message.
 */
class InMobileFailedException(message: String?) : InMobileException(message, ErrorCode.FAILED)

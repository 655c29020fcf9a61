package com.belnevio

/**
 * A failure of the security SDK, with the kind of failure in [errorCode].
 */
open class InMobileException(message: String?, val errorCode: ErrorCode) : Exception(message) {

    enum class ErrorCode {
        FAILED
    }
}

package com.belnevio

/**
 * A security SDK call made with a missing or empty parameter, named in the message.
 */
class InvalidParameterException(message: String?) : Exception(message)

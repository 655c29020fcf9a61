/*
 * Carries an errorCode fixed at construction, either passed in or set to 8 for an
 * UnsupportedEncodingException cause, 11 for a wrapped Exception and 6 for a NullPointerException
 * cause. The code-only constructor sets a message only for code 9.
 */
package unnamed

import java.io.UnsupportedEncodingException

class RequestException : java.lang.Exception {
    constructor(errorCode: Int) : super(
        if ((errorCode == 9)) "Request cancelled because Channel is disabled." else null
    ) {
        this.errorCode = errorCode
    }

    constructor(e: UnsupportedEncodingException) : super(e) {
        errorCode = 8
    }

    constructor(message: String, errorCode: Int) : super(message) {
        this.errorCode = errorCode
    }

    constructor(message: String?, errorCode: Int, marker: Int) : super(message) {
        this.errorCode = errorCode
    }

    constructor(msg: String, parent: Exception) : super(msg, parent) {
        this.errorCode = 11
    }

    constructor(message: String, e: NullPointerException) : super(message, e) {
        this.errorCode = 6
    }

    /**
     * When called with errorCode 3, returns the exception as it is, without recording the current
     * stack.
     */
    @Synchronized
    override fun fillInStackTrace(): Throwable {
        return when (errorCode) {
            3 -> synchronized(this) { this }
            else -> super.fillInStackTrace()
        }
    }

    val errorCode: Int
}

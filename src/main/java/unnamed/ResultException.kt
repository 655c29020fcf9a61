/*
 * Throwable that carries an ApiResult so it can travel through exception handling.
 */
package unnamed

class ResultException(val result: ApiResult) : Throwable()

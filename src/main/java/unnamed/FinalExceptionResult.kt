/*
 * StoreState variant whose only data is a Throwable, exposed as finalException.
 */
package unnamed

class FinalExceptionResult(val finalException: Throwable) : StoreState() {
}

/*
 * Value holder pairing any result with a callback that takes a Throwable.
 */
package unnamed

data class CompletedWithCancellation(val result: Any?, val onCancellation: Function1<Throwable, Unit>)

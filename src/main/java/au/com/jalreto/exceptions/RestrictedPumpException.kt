/*
 * A PapException subtype that only wraps the given exception as its cause.
 */
package au.com.jalreto.exceptions

open class RestrictedPumpException(cause: Exception): PapException(cause)

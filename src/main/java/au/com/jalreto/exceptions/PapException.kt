/*
 * Wraps a given exception as its cause; RestrictedPumpException narrows it.
 */
package au.com.jalreto.exceptions

open class PapException(cause : Exception): Exception(cause)

/*
 * RestrictedPumpException subtype that takes any Exception as its cause.
 */
package au.com.jalreto.exceptions

class GetSelectedAmountFailedException(cause: Exception) : RestrictedPumpException(cause)

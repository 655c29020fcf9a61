/*
 * PapException subtype that takes any Exception as its cause.
 */
package au.com.jalreto.exceptions

class GetPaymentMethodFailedException(cause: Exception) : PapException(cause)

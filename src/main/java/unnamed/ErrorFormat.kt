package unnamed

import au.com.jalreto.domain.models.errors.SvError

/**
 * Class name, title and message of an SvError, for logs.
 */
fun errorToString(error: SvError): String =
    "${error.javaClass.name}: ${error.title}: ${error.message}"

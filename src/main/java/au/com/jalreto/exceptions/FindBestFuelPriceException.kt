package au.com.jalreto.exceptions

/**
 * Raised when no best fuel price can be found; messageString is the text shown to the user.
 */
class FindBestFuelPriceException(val messageString: String) : Exception(messageString)

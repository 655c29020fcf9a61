package unnamed

/**
 * Whether a database's schema matches what the code expects; message tells the first difference.
 */
open class ValidationResult(@JvmField val isValid: Boolean, @JvmField val message: String?)

package unnamed

/**
 * The result of checking the tables of a database against the expected schema; kind is 0 for
 * such checks.
 */
class SchemaValidationResult(message: String?, @JvmField val kind: Int, isValid: Boolean) : ValidationResult(isValid, message)

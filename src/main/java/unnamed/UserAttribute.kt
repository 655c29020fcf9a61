package unnamed

/**
 * One param of an analytics event, under the name the user attributes use for it.
 */
typealias UserAttribute = ParcelableKeyValue

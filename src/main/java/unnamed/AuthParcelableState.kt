package unnamed

/**
 * One param of an analytics event, under the name some events use for it.
 */
typealias AuthParcelableState = ParcelableKeyValue

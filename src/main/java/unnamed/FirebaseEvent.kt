package unnamed

/**
 * One param of an analytics event, under the name the Firebase-bound attributes use for it.
 */
typealias FirebaseEvent = ParcelableKeyValue

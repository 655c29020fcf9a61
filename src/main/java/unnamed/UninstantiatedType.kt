package unnamed

/** A type no value has: only null passes where it is expected. */
typealias UninstantiatedType = Nothing

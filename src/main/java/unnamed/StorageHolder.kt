/*
 * Wraps one SharedStorage instance in a read-only property.
 */
package unnamed

class StorageHolder(val storage: SharedStorage)

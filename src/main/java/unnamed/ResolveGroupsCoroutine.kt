package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Resolves data fields, using the cache in the coroutine context when there is one.
 *
 * @param items The fields to resolve.
 * @param dataManager [DataManager] instance used to resolve the fields.
 */
class ResolveGroupsCoroutine(private val items: List<DataField>, private val dataManager: DataManager) {

    /**
     * Resolves the field values from the active data manager.
     * The fields not found in the cache are batched according to group ID
     * and resolved inside a coroutine scope.
     *
     * @param scope The coroutine scope whose context may hold the cache.
     * @return The cached values followed by the newly resolved values.
     */
    suspend fun resolveGroups(scope: CoroutineScope): ResolvedFieldValues {

        // Get the cache (if any), and use it to resolve a subset of the items requested
        val cache = scope.coroutineContext[DataManagerCache] as? DataManagerCache
        // Without a cache every item is resolved from the data manager.
        val cachedItems = cache?.lookup(items) ?: emptyList()

        // Group the fields to resolve according to the group and resolve them.
        // The fields already found in the cache are excluded
        val groupedFields = items.filter { it !in cachedItems.map { cacheEntry -> cacheEntry.first } }.groupBy { item -> dataManager.calculateRequestGroups()[item] }
        // coroutineScope returns only after every child coroutine started inside it finishes; a
        // failing child cancels the others and rethrows.
        val retrievedItems = coroutineScope { groupedFields.retrieveGroups(dataManager) }

        // Update the cache
        cache?.store(retrievedItems)

        // Cached values come first, then retrieved ones, so the result order can differ from the
        // order of items.
        return ResolvedFieldValues(cachedItems + retrievedItems)
    }
}

/*
 * Bundles bounds, an optional request origin, a filter and the search text.
 */
package au.com.jalreto.domain.models.storelocator

data class Query(
    val bounds: Bounds,
    val requestOrigin: RequestOrigin?,
    val filter: SearchFilter,
    val search: String
)

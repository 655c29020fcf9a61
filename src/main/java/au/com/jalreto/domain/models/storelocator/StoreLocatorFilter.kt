/*
 * Lists three store locator filter options, one of them NONE.
 */
package au.com.jalreto.domain.models.storelocator

enum class StoreLocatorFilter {
    NONE,
    PAY_AT_PUMP,
    MOBILE_CHECK_OUT,
}

package unnamed

import au.com.jalreto.domain.models.orders.Orders

/**
 * The Pay & Go order history from the API; the last loaded list is kept for every screen.
 */
class OrdersRepository(val api: SyviRiaApi) {
    companion object {
        @JvmField
        var orders: List<Orders> = emptyList()
    }
}

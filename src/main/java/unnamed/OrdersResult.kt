package unnamed

import au.com.jalreto.domain.models.orders.Orders

/**
 * The Pay & Go orders a load returned.
 */
class OrdersResult(val orders: List<Orders>)

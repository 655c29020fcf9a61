/*
 * Fetches orders for the given string arguments and maps them to a list, both inside
 * runSafelyAndReturn.
 */
package unnamed

class RemoteQueryUseCase(
    val syviRiaApi: SyviRiaApi,
) : ArgumentHolder<String, List<OrderDataModelMapper>>(CoroutineDispatchers.default) {

    override suspend fun call(vararg t: String): List<OrderDataModelMapper> =
        suspend {
            with(syviRiaApi) {
                fetchOrders(t).getOrdersMapper()
            }
        }.runSafelyAndReturn()
}

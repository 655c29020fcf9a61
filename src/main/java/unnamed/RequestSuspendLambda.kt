/*
 * Hands the request wrapper to the service's velocityState through its suspending emit.
 */
package unnamed

suspend fun sendRequest(serviceOwner: ServiceOwner, request: ResultWrapper<*>) {
    serviceOwner.service.velocityState.emit(request)
}

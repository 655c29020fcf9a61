package unnamed

class LocationFlowUseCase(
    val locationBluetoothHelper: LocationHelper,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler
) : ArgumentHolder<Unit>(coroutineDispatchers = CoroutineDispatchers.DEFAULT) {

    /**
     * Params are ignored; each call wraps a new FetchLocationCoroutine bound to this use case.
     */
    override suspend fun callSuspend(vararg params: Unit) = ScopedBlockRunner(
        FetchLocationCoroutine(this)
    )
}

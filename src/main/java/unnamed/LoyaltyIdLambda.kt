/*
 * Runs the join-Velocity flow. It loads the remote config with a timeout, takes its join URL or a
 * fixed fallback, and forwards that URL on the main dispatcher. It then tracks a join event with
 * the device's contact and loyalty IDs.
 */
package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.device.UserDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class LoyaltyIdLambda(private val viewModel: VelocityTermsViewModel) : suspend (CoroutineScope) -> Unit {
    // As the join button's binding launches it; the continuation it is given is not kept.
    constructor(viewModel: VelocityTermsViewModel, continuation: Any?) : this(viewModel)

    /**
     * When called as a CoroutineScope lambda it ignores the scope and runs the same steps.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val response = SvConfigTimeoutHandler.launchWithTimeout(
            viewModel.remoteConfigLoadUseCase
        ).deferred.await()
        // The awaited value must be a ResultWrapper; null data falls through to the fallback URL
        // below.
        val config = (response as ResultWrapper<*>).data as RemoteConfig?

        val url = config?.velocityJoin
            ?: "https://join.velocityfrequentflyer.com/?channelname=shopapp&source=shop-app"

        // Only the forwarding step runs on the main dispatcher; the analytics steps resume in the
        // caller's context.
        withContext(CoroutineDispatchers.main) {
            ForwardStringCoroutine(viewModel, url).invoke()
        }

        val analytics = viewModel.analytics

        // The device info use case is called once per ID, and a null result or null field becomes
        // an empty string.
        val contactId = viewModel.deviceInfoUseCase.callWithArgs(emptyArray<Unit>())
            ?.contactId.orEmpty()
        val loyaltyId = viewModel.deviceInfoUseCase.callWithArgs(emptyArray<Unit>())
            ?.loyaltyId.orEmpty()

        analytics.track(
            EventJoinVelocity(
                contactId,
                loyaltyId
            )
        )
    }
}

/*
 * Handles acceptance of one terms condition. It reports loading to both the collector and the
 * owner's event state, then sends a user terms record with that condition marked accepted and
 * emits the update result. It then tracks an analytics event, chosen by whether the condition
 * already had acceptances, and finally posts success.
 */
package unnamed

import au.com.jalreto.domain.models.config.TermsCond
import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.domain.models.device.UserDeviceInfo
import java.util.Date

class TermsAcceptanceUpdate(
    private val owner: AccountSettingsViewModel,
    private val cond: TermsCond,
    private val isAnyAccepted: Boolean?,
    private val updatedAt: Long) {
    suspend operator fun invoke(collector: ResultCollector) {
        collector.emit(LoadingResult(null))
        val f = owner.mutableEvents
        f.update(
            LoadingResult(null))
        val f1 = Date()
        val userTermsCond = UserTermsCond(
            isAnyAccepted,
            null,
            "",
            listOf(
                cond.copy(id = null, name = null, isAccepted = true, updatedDate = f1, content = null),
            ),
            updatedAt,
        )
        val result = owner.updateTermsCondUseCase.invoke(userTermsCond) as ResultWrapper
        collector.emit(result)
        val deviceInfo = owner.deviceInfoUseCase.invoke() as UserDeviceInfo?

        val contactId = deviceInfo?.contactId ?: ""
        val loyaltyId = deviceInfo?.loyaltyId ?: ""

        // Comparing with true treats a null answer as not accepted.
        val anyAccepted = cond.isAnyAccepted() == true

                if (anyAccepted) {
                    owner.analytics.track(
                        EventUpdateRegistrationSuccess(
                            customerId = contactId,
                            loyaltyId = loyaltyId,
                            optIn = isAnyAccepted ?: true
                        )
                    )
                } else {
                    // First-time acceptance is tracked twice, once as a normal event and once as a
                    // conversion; optIn defaults to true when isAnyAccepted is null.
                    owner.analytics.track(
                        EventRegistrationSuccess(
                            customerId = contactId,
                            loyaltyId = loyaltyId,
                            optIn = isAnyAccepted ?: true
                        )
                    )

                    owner.analytics.trackConversion(
                        EventRegistrationSuccess(
                            customerId = contactId,
                            loyaltyId = loyaltyId,
                            optIn = isAnyAccepted ?: true
                        )
                    )
                }

        // Success is posted after tracking, whatever result the update returned.
        f.update(
            SuccessResult(
                                data = Unit,
                            ))
    }
}

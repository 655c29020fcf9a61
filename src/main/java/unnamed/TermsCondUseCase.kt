package unnamed

import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.domain.models.users.UserProfile
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Represents a [ArgumentHolder] use case for the terms and conditions.
 */
class TermsCondUseCase(
    val syviRiaApi: SyviRiaApi,
    val userProfileUseCase: CommPreferencesUpdater,
    val mcoTermsCondRepo: McoTermsCondRepo
) : ArgumentHolder(CoroutineDispatchers.DEFAULT) {

    /**
     * Invokes the terms and conditions use case.
     */
    override suspend fun callSuspend(args: Array<Any?>): Any? =
        fetchTermsConditions(*args.filterIsInstance<String>().toTypedArray())

    /**
     * Fetches the terms and conditions.
     */
    suspend fun fetchTermsConditions(vararg params: String): UserTermsCond {
        val apiTermsCond = syviRiaApi.getUserTermsCond()

        // A missing privacy URL falls back to the fixed mobile policy page.
        val domainModel = UserTermsCond(
            marketingConsent = apiTermsCond.marketingConsent,
            mcoEnrolled = apiTermsCond.mcoEnrolled,
            privacyUrl = apiTermsCond.privacyUrl ?: "https://m.store.example/mobile-privacy-policy",
            termsConditions = apiTermsCond.termsConditions.toDomain(),
            concurrencyId = apiTermsCond.concurrencyId
        )

        // A null isLatestAccepted does not count as unaccepted, so such terms are dropped along
        // with accepted and non-global ones.
        val shownTermsConds = domainModel.termsConditions.filter {
            it.isLatestAccepted == false && it.feature == "global"
        }

        // Important: we always pull mcoEnrolled state from api
        domainModel.mcoEnrolled?.run {
            mcoTermsCondRepo.store.putValue(this, "mcoEnrolled")
        } ?: mcoTermsCondRepo.store.removeValue("mcoEnrolled")

        // Logged in means the result of the call with false carries data.
        val isLoggedIn = (userProfileUseCase.invoke(false) as ReceiveChannel<Resource<UserProfile?>>)
            .receive().data != null

        // When logged out, the collection from the call with true is read to its end and its
        // values discarded. The method returns only after that finishes.
        if (!isLoggedIn) {
            for (result in userProfileUseCase.invoke(true) as ReceiveChannel<Resource<UserProfile?>>) {
                // results are only drained
            }
        }

        // only keep the global terms that are not accepted yet
        return domainModel.copy(termsConditions = shownTermsConds)
    }

}

/*
 * Posts Loading to termsState, then Success with the repository's result cast to UserTermsCond.
 * Any exception, including a failed cast, is posted as Error instead.
 */
package unnamed

import au.com.jalreto.domain.models.config.UserTermsCond

class FetchTermsLambda(
    val owner: TermsCondViewModel
) {

    suspend fun fetchTerms() {

        owner.termsState.post(
            Resource.Loading(null)
        )

        try {

            owner.termsState.post(
                Resource.Success(owner.termsRepository.callWithArgs() as UserTermsCond)
            )

        } catch (e: Exception) {
            owner.termsState.post(
                Resource.Error(null, e)
            )
        }
    }
}

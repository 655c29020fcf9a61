/*
 * Sends a user's terms and conditions record to the server and wraps the outcome in a result. A
 * successful HTTP response gives SuccessResult. Otherwise ErrorResult carries the mapped response
 * error or any exception thrown on the way. An empty array gives ErrorResult with an
 * IllegalArgumentException.
 */
package unnamed

import au.com.jalreto.data.models.termscond.SvUserTermsCond
import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.exceptions.CustomMessagingException

class UserTermsUpdater(
    val api: SyviRiaApi,
) : ArgumentHolder(CoroutineDispatchers.background) {

    override suspend fun callSuspend(valueArgs: Array<Any?>): Any? =
        updateTerms(valueArgs as Array<UserTermsCond>)

    suspend fun updateTerms(userTerms: Array<UserTermsCond>): Any =
        if (userTerms.isNotEmpty()) {
            try {
                // Only the first element is mapped and sent, and any further elements are ignored.
                val svTerms: SvUserTermsCond = ModelMappers.toSvUserTermsCond(userTerms[0])
                // Same values with the third property cleared
                val userTermsCond = svTerms.copy(
                    svTerms.component1(),
                    svTerms.component2(),
                    null,
                    svTerms.component4(),
                    svTerms.component5()
                )
                val response = api.updateUserTermsCond(userTermsCond)
                if (response.isSuccessful) {
                    SuccessResult(Unit)
                } else {
                    val customErr: CustomMessagingException = ResponseErrorMapper.mapResponseError(response)
                    ErrorResult(Unit, customErr)
                }
            } catch (e: Exception) {
                ErrorResult(Unit, e)
            }
        } else {
            val e = IllegalArgumentException("No user's terms&cond to update")
            // The empty case reports null as its value, while the other error results report Unit.
            ErrorResult(null, e)
        }

}

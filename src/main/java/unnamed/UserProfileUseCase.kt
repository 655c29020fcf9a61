package unnamed

import au.com.jalreto.domain.models.users.UserProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Loads the user's profile: the stored copy, or the server's when a refresh is asked for or
 * nothing is stored yet.
 */
class UserProfileUseCase(private val userProfileRepo: UserProfileRepo) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineDispatchers.io

    fun run(forceRefresh: Boolean): Deferred<ResultWrapper<UserProfile>> = async {
        try {
            val stored = if (forceRefresh) null else userProfileRepo.loadUserProfile()
            val profile = stored ?: userProfileRepo.fetchUserProfile()
            SuccessResult(UserProfileMapper.DEFAULT(profile))
        } catch (e: Exception) {
            ErrorResult(null, e)
        }
    }

    fun execute(params: Array<Boolean>): Deferred<ResultWrapper<UserProfile>> = run(params[0])
}

package unnamed

import au.com.jalreto.domain.models.users.UserProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class CommPreferencesUpdater(val userProfileRepo: UserProfileRepo) : ResultHolder2<Boolean?>(Manager.IO), CoroutineScope {
    override val coroutineContext: CoroutineContext
        // A new Job is created on every call, so coroutines launched here share no parent job.
        get() = newJob() + dispatcher

    override suspend fun callSuspend(vararg params: Boolean?): Any? {
        val bs = params as Array<Boolean?>
        return produce { UserProfileSyncLambda(bs, this@CommPreferencesUpdater).invoke(this) }
    }

    /**
     * The user's profile as one result: the stored one, or a fresh fetch when [fetch] is true (or
     * the stored one is stale); the last state the load sends is the answer.
     */
    fun execute(fetch: Boolean): Deferred<ResultWrapper<UserProfile?>> = async {
        @Suppress("UNCHECKED_CAST")
        val states = callWithArgs(fetch) as ReceiveChannel<Resource<UserProfile?>>
        var last: Resource<UserProfile?>? = null
        for (state in states) {
            if (state != Resource.Completed) last = state
        }
        when (last) {
            is Resource.Error, is Resource.Failure -> ErrorResult(last.data, last.error as? Exception)
            else -> SuccessResult(last?.data)
        }
    }
}

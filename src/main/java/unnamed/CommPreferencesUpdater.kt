package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.produce

class CommPreferencesUpdater(val userProfileRepo: UserProfileRepo) : ResultHolder2<Boolean?>(Manager.IO), CoroutineScope {
    override val coroutineContext: CoroutineContext
        // A new Job is created on every call, so coroutines launched here share no parent job.
        get() = newJob() + dispatcher

    override suspend fun callSuspend(vararg params: Boolean?): Any? {
        val bs = params as Array<Boolean?>
        return produce { UserProfileSyncLambda(bs, this@CommPreferencesUpdater).invoke(this) }
    }
}

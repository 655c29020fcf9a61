package unnamed

import kotlin.coroutines.CoroutineContext

class CommPreferencesUpdater(val userProfileRepo: UserProfileRepo) : ResultHolder2<Boolean?>(Manager.IO), AppCoroutineScope {
    override fun getCoroutineContext(): CoroutineContext {
        // A new Job is created on every call, so coroutines launched here share no parent job.
        return JobFactory.newJob() + (dispatcher as AppDispatcher)
    }

    override suspend fun callSuspend(vararg params: Boolean?): Any? {
        val bs = params as Array<Boolean?>
        return LaunchBuilders.launch(this, null, UpdateCommPreferencesLambda(bs, this, null), 3)
    }
}

package unnamed

import kotlin.coroutines.CoroutineContext

class SvConfigTimeoutHandler(private val svConfigRepo: ConfigSyncScope) : ArgumentHolder(CoroutineDispatchers.background), CoroutineScope {

    override suspend fun callSuspend(os: Array<Any>) {
    }

    override fun getCoroutineContext(): CoroutineContext {
        return FlowBuilders.newJob() + CoroutineDispatchers.background
    }

    companion object {
        @JvmStatic
        fun launchWithTimeout(s: SvConfigTimeoutHandler, flag: Boolean = true, timeoutType: LoadMode = LoadMode.NORMAL): Job {
            val currentCoroutineContext = s
            return LaunchBuilder.launch(s, null, StoreTimeoutCollector(currentCoroutineContext, flag, timeoutType, null), 3)
        }
    }
}

/*
 * Resolves a landing text on the IO dispatcher. callSuspend casts its arguments to Booleans and
 * passes them to resolveLanding, which returns primaryText in both branches. When the first flag
 * is true, it first runs two ConfigLambda jobs with codes 3 and 4 on the primary and secondary
 * texts, one after the other, and logs any exception either job returns.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class LandingResourceLoader(
    val logWriter: LogWriter,
    val landingResourceProvider: ResourceTextHolder2,
) : ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(os: Array<out Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return resolveLanding(os as Array<Boolean>)
    }

    suspend fun resolveLanding(params: Array<Boolean>): String {
        val resourceText = landingResourceProvider.primaryText

        // An empty array gives null here, so it takes the else branch just as false does.
        val landingVariant = params.getOrNull(0)

        return if (landingVariant == true) {
            val primaryContent = landingResourceProvider.secondaryText

            // Failures are only logged; the primary text is returned either way.
            awaitSuspend(ConfigLambda(resourceText, 3))
                ?.let { logWriter.callWithArgs(arrayOf(it)) }

            awaitSuspend(ConfigLambda(primaryContent, 4))
                ?.let { logWriter.callWithArgs(arrayOf(it)) }

            resourceText
        } else {
            resourceText
        }
    }

    /**
     * Suspends until the ConfigLambda resumes the continuation through ResumeHandler; the caller
     * logs any non-null result as a failure.
     */
    suspend fun awaitSuspend(jo: ConfigLambda): Exception? {
        return suspendCancellableCoroutine {
            jo.invoke(ResumeHandler(it, 0))
        }
    }
}

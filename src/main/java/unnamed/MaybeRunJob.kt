package unnamed

class MaybeRunJob : ObservedData<Any>() {

    var jobHolder: PollingOwner? = null

    /**
     * Activation cancels any pending cancellation and starts runningJob only when none exists, so
     * reactivation never launches a second one.
     */
    override fun onActive() {
        super.onActive()
        jobHolder?.let { safeJob ->
            // Clear the potential cancellation
            safeJob.cancellationJob?.cancel(null)
            safeJob.cancellationJob = null

            // Launch the maybe step if not done already
            if (safeJob.runningJob == null) {
                safeJob.runningJob = CoroutineLauncher.launch(safeJob.scope, null, MaybeRunBlock(safeJob, null), 3)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        jobHolder?.let { safeJob ->
            // Launch the cancellation on the immediate main dispatcher
            if (safeJob.cancellationJob == null) {
                val dispatcher = (MainDispatcherHolder.dispatcher as MainDispatcher).immediate
                safeJob.cancellationJob = CoroutineLauncher.launch(safeJob.scope, dispatcher, CancelBlock(safeJob, null), 2)
            } else {
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }
        }
    }

    // Nothing is left to dispose here
    suspend fun release() {
    }
}

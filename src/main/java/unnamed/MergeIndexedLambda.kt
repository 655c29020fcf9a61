package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda that collects several flows at once and hands the latest value of each one to a combiner
 */
class MergeIndexedLambda(
    private val resultsSupplier: () -> Array<Any?>?,
    private val combiner: suspend (ValueCollector<Any?>, Array<Any?>) -> Unit,
    private val flowCollector: ValueCollector<Any?>,
    private val tasks: Array<ValueFlow<Any?>>
) {
    suspend fun run(coroutineScope: TaskScope) {
        val taskCount = tasks.size
        // With no flows there is nothing to combine, so the combiner is never called and no
        // collectors are launched.
        if (taskCount == 0) return

        val results = arrayOfNulls<Any>(taskCount)
        // EMPTY marks a slot with no value yet, so a flow that really emits null still counts as
        // delivered.
        results.fill(ArgumentHolder.EMPTY)

        val channel = ChannelFactory.create(taskCount, 0, 6)

        // Launch one collector per task; they share a counter of the tasks that are still open
        val sharedCounter = AtomicInteger(taskCount)
        for (i in 0 until taskCount) {
            val taskRunner = TaskRunnerLambda(tasks, i, sharedCounter, channel, null)
            CoroutineLauncher.launch(coroutineScope, null, taskRunner, 3)
        }

        val receivedIndices = ByteArray(taskCount)
        // Number of tasks that have not delivered a first value yet
        var remainingTasks = taskCount
        // The round is a byte that wraps around; a fresh mark each round means the per-task marks
        // never need clearing.
        var currentRound: Byte = 0

        while (true) {
            currentRound = (currentRound + 1).toByte()
            val received = channel.receiveResult().holder
            // A failure from the channel ends collection and run returns.
            var nextValue = (if (received is ChannelFailure) null else received) as IndexedValue<Any?>?
            if (nextValue == null) return
            // Drain the values already buffered, stopping when a task delivers twice in the same round
            while (nextValue != null) {
                val taskIndex = nextValue.index
                val previousResult = results[taskIndex]
                results[taskIndex] = nextValue.value
                if (previousResult === ArgumentHolder.EMPTY) {
                    remainingTasks--
                }
                // A second value from one task in the same round stops draining, leaving later
                // buffered values for the next round.
                if (receivedIndices[taskIndex] == currentRound) {
                    break
                }
                receivedIndices[taskIndex] = currentRound
                val polled = channel.tryReceiveResult().holder
                nextValue = (if (polled is ChannelFailure) null else polled) as IndexedValue<Any?>?
            }
            // The combiner runs only once every task has delivered at least one value.
            if (remainingTasks == 0) {
                val resultsFromSupplier = resultsSupplier()
                if (resultsFromSupplier == null) {
                    combiner(flowCollector, results)
                } else {
                    // Values are copied into the supplied array, so the combiner gets that array
                    // and never the working one.
                    results.copyInto(resultsFromSupplier)
                    combiner(flowCollector, resultsFromSupplier)
                }
            }
        }
    }
}

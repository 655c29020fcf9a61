/*
 * Acts as a fold step over an emitting coroutine's context, counting elements that match the
 * collector's own context and failing when the emission comes from a different coroutine job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowEmissionChecker(val owner: FlowCollectorContext) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectorJob = owner.context[key]
        // Check that flow invariant is maintained
        return if (key === JobKey) {
            @Suppress("NAME_SHADOWING") var element: Job? = element as Job
            var collectorJob = collectorJob as Job?

            while (true) {
                if (element === null || element === collectorJob) {
                    break
                }

                if (element !is ResumableTask) break

                element = element.parent
            }
            check(element === collectorJob) {
                "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $element, expected child of $collectorJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            if (collectorJob !== null) count + 1 else count
        } else {
            // A mismatch gives Int.MIN_VALUE, and later steps add at most one each, so the fold's
            // total stays negative.
            if (element !== collectorJob) return Int.MIN_VALUE
            count + 1
        }
    }
}

package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `createSegment`: creates the segment with the given id that follows [SemaphoreSegment] `prev`.
 */
object SemaphoreSegmentFactory : FunctionReferenceImpl(2, SemaphoreSegmentList::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The id arrives boxed as Any?, so it is read through Number; prev may be null.
        return SemaphoreSegment((p1 as Number).toLong(), p2 as SemaphoreSegment?, 0)
    }
}

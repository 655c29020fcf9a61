package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to createSegment: builds the segment after the given one, bound to the same channel.
class ChannelSegmentCreator : FunctionReferenceImpl(
    2,
    ChannelSegmentsKt::class.java,
		"createSegment",
		"createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
		1,
), (Any?, Any?) -> Any? {
    /**
     * p1 is the new segment id and p2 the preceding segment. A null channel on p2 throws
     * NullPointerException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toLong()
        val prev = p2 as ChannelSegment
        val channel = prev.channel!!
        return ChannelSegment(id, prev, channel, 0)
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val INSTANCE: ChannelSegmentCreator = ChannelSegmentCreator();
    }
}

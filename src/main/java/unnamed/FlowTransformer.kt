/*
 * Wraps an upstream flow so that each collect call routes values through a wrapper collector that
 * holds the downstream collector and transform. Mode 0 picks FilterCollector with a boolean flag;
 * every other mode picks MultiStepSuspendFunction.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowTransformer(
    val upstream: FlowSource<Any?>,
    val transform: Function2<Any?, Any?, Any?>,
    val mode: Int
) : FlowSource<Any?> {

    /**
     * Collects [upstream] into the given [collector] through a wrapping collector picked by [mode].
     */
    override suspend fun collect(collector: FlowSink<Any?>) {
        when (mode) {

            0 -> {

                // A fresh flag per collect call keeps one collection's state out of the next.
                val gotValue = Ref.BooleanRef()

                upstream.collect(FilterCollector(
                    gotValue,
                    collector,
                    transform
                ))
            }

            else -> upstream.collect(MultiStepSuspendFunction(
                7,
                collector,
                transform
            ))
        }
    }
}

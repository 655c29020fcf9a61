/*
 * Adapts a lambda into a DataProducer by forwarding each error to it.
 */
package unnamed

class ProduceDataFunction<T>(
    val produceNewData: (CorruptionError<T>) -> T
) : DataProducer<T> {

    override fun produce(error: CorruptionError<T>): T {
        return produceNewData(error)
    }

}

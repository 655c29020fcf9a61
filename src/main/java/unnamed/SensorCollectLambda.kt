package unnamed

/**
 * Loads the [FeatureFlag.Velocity] features through the owner's use case and
 * emits the result to the collector.
 */
class SensorCollectLambda(
    private val owner: ProfileViewModel,
): suspend (ValueCollector<Any?>) -> Unit {

    /**
     * Emits once per call; a getFeatures failure propagates to the collecting coroutine.
     */
    override suspend fun invoke(collector: ValueCollector<Any?>) {
        val features = owner.featureUseCase.getFeatures(arrayOf(FeatureFlag.Velocity))
        collector.emit(features)
    }
}

package unnamed

/**
 * The use cases that run one suspending call on their dispatcher: the same contract as [UseCase].
 */
typealias CoroutineUseCase<P, R> = UseCase<P, R>

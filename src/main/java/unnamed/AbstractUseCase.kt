package unnamed

/**
 * A use case taking parameters of type P and answering R, run on its dispatcher.
 */
typealias AbstractUseCase<P, R> = SuspendUseCase<P, R>

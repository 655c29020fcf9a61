package unnamed

class SuspendCallContinuation3(
    private val owner: MultiStepSuspendFunction
) {

    // Resumes the owner's suspended call.
    suspend operator fun invoke(): Any? {
        // The owner's return value is handed back unchanged.
        return owner.execute(null)
    }
}

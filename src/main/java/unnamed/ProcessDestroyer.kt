package unnamed

// Waits for the timeout, then destroys the process
class ProcessDestroyer(
    @JvmField val timeoutMillis: Long,
    @JvmField val process: Process
) : suspend (f41) -> Unit {
    override suspend fun invoke(scope: f41) {
        en1.a(timeoutMillis)
        // Only reached after en1.a returns. An exception thrown there skips destroy.
        process.destroy()
    }
}

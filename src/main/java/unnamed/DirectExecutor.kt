package unnamed

import java.util.concurrent.Executor

/**
 * An executor that runs a runnable immediately.
 */
enum class DirectExecutor : Executor {
    INSTANCE;

    /**
     * Runs the command on the caller's thread before execute returns.
     */
    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String {
        return "DirectExecutor"
    }
}

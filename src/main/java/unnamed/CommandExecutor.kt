/*
 * Starts the stored command as an operating-system process, ignoring the argument.
 */
package unnamed

class CommandExecutor(private val command: Array<String>) : suspend (Any?) -> Process {

    public override suspend operator fun invoke(scope: Any?): Process {
        return Runtime.getRuntime().exec(command)
    }
}

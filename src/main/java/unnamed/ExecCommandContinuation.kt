/*
 * Starts an external process from a command array and returns its Process handle.
 */
package unnamed

suspend fun execCommand(command: Array<String>): Process {
    return Runtime.getRuntime().exec(command)
}

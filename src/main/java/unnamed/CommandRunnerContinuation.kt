/*
 * Starts an external command on the IO dispatcher and arms a timer in the caller's scope that
 * destroys the process after timeout milliseconds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun runCommand(
  coroutineScope: CoroutineScope,
  cmd: Array<String>,
  timeout: Long,
  callback: (String?) -> Unit
) {
  val process: Process =
    withContext(Dispatchers.IO) {
      Runtime.getRuntime().exec(cmd)
    }
  val timerJob =
    coroutineScope.launch {
      delay(timeout)
      process.destroy()
    }

  ContextUtils.readOutput(process) {
    // Output arrived, so the timer is cancelled before the callback runs, which keeps the process
    // from being destroyed afterwards.
    timerJob.cancel(null)
    callback(it)
  }
}

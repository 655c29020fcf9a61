/*
 * Reads a fixed number of lines from a process's output reader into a shared reference, then
 * cancels the coroutine job and destroys the process. invoke sends the reader through readLines
 * with a fixed selector, and the key-derived branch decides whether reading happens.
 */
package unnamed

import java.io.BufferedReader
import keys.KeyProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ReaderLinesLambda(
    callback: CompletableCoroutineJob,
    val process: Process,
    val lineCount: Int,
    val resultRef: Ref.ObjectRef<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    val callback: CoroutineJob = callback

    // The selector is decoded against a runtime key to pick the branch that runs.
    fun readLines(selector: Int, vararg args: Any?): Unit? {
        val branch = selector % (KeyProvider.getKey() xor 0x8ee9e2e1.toInt())
        if (branch == 2) {
            readLines(23763, args[0] as BufferedReader)
            return Unit
        }
        if (branch != 3) {
            return null
        }
        val reader = args[0] as BufferedReader
        val stringBuffer = StringBuilder()
        // Reads exactly lineCount lines. If the stream ends early, readLine returns null, which
        // StringBuilder appends as the text "null".
        for (index in 0 until this@ReaderLinesLambda.lineCount) {
            stringBuffer.append(reader.readLine()).append('\n')
        }
        this@ReaderLinesLambda.resultRef.element = stringBuffer.toString()
        this@ReaderLinesLambda.callback.cancel(null)
        this@ReaderLinesLambda.process.destroy()
        return null
    }

    public override fun invoke(reader: Any?): Any? {
        return readLines(36722, reader)
    }
}

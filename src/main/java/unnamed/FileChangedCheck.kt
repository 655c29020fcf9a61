/*
 * Function object that returns the stored last-modified time when kind is 0. Otherwise it asks
 * checkFileChanged, which may compare a file's time and size, re-dispatch with a new selector, or
 * yield null.
 */
package unnamed

import java.io.File
import dispatch.KeyProvider

class FileChangedCheck(
    private val kind: Int,
    private val previousModified: Long,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> previousModified
        else -> checkFileChanged(76683, value)
    }

    // The branch is picked from the selector modulo a key supplied at runtime
    fun checkFileChanged(selector: Int, vararg args: Any?): Boolean? {
        return when (selector % (KeyProvider.dispatchKey() xor 0x8ee9e2e1.toInt())) {
            // True only if the file's modification time differs from previousModified and its
            // length exceeds 10,000 bytes.
            2 -> {
                val file = args[0] as File
                val lastModified = file.lastModified()
                previousModified - lastModified != 0L && file.length() > 10_000L
            }
            3 -> checkFileChanged(48602, args[0] as File)
            else -> null
        }
    }
}

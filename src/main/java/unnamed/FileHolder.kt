/*
 * Wraps a File so that holders compare equal, and hash alike, exactly when their files are equal.
 */
package unnamed

import java.io.File

class FileHolder(val file: File) : Keyed {

    override fun equals(other: Any?): Boolean {
        return other != null && other is FileHolder && file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }
}

/*
 * Yields a JSONArray's entries as strings, lazily and from index 0 on each new iterator.
 */
package unnamed

import kotlin.sequences.Sequence
import org.json.JSONArray

class JsonStringSequence(private val jsonArray: JSONArray): Sequence<String> {
    override fun iterator(): Iterator<String> = iterator {
        // The length is read once, so entries appended during iteration are skipped.
        val length = jsonArray.length()

        for (i in 0 until length) {
            val value = jsonArray.getString(i)
            yield(value)
        }
    }
}

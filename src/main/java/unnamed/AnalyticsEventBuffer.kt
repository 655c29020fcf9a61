/*
 * Keeps event/label pairs as map entries in call order, allowing repeats and nulls.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

class AnalyticsEventBuffer(val analyticsRepo: TealiumIdentifierStore) {
    val entries = ArrayList<Map.Entry<String?, String?>>()

    fun addEntry(event: String?, label: String?) {
        // A one-entry map serves only to produce the Map.Entry object that gets stored.
        val map = LinkedHashMap<String?, String?>()
        map[event] = label
        for (entry in map.entries) {
            this.entries.add(entry)
        }
    }
}

/*
 * Each pass over objects reads the array length once and yields elements by index. An element that
 * is not an object makes getJSONObject throw JSONException.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Lazily iterates over the objects of a [JSONArray].
 */
class JsonObjectSequence(val jsonArray: JSONArray) {

    val objects: Sequence<JSONObject> = sequence {

        val length = jsonArray.length()
        var currentIndex = 0

        while (currentIndex < length) {
            yield(jsonArray.getJSONObject(currentIndex))
            currentIndex++
        }
    }
}

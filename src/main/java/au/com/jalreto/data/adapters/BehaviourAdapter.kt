/*
 * Converts BehaviourType to and from its JSON string form. Names that don't match a constant are
 * read as BehaviourType.unknown.
 */
package au.com.jalreto.data.adapters

import au.com.jalreto.enums.BehaviourType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BehaviourAdapter {
    @FromJson
    fun fromJson(behaviour: String): BehaviourType {
        return try {
            // valueOf is case-sensitive and throws on any name that is not an exact constant name,
            // which sends the value to the fallback.
            BehaviourType.valueOf(behaviour)
        } catch (e: Exception) {
            BehaviourType.unknown
        }
    }

    @ToJson
    fun toJson(behaviour: BehaviourType): String {
        return behaviour.name
    }
}

/*
 * Wraps a Cursor2 and routes two operations through one numeric dispatch: building a JSON object
 * through a JsonBuilderScope tied to this builder, or returning the cursor.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import protection.KeyProvider

class JsonCursorBuilder(cursor: Cursor2) {
    @JvmField
    val cursor: Cursor2 = cursor

    // Selector 1 builds a JSON object from the block passed as the first argument, selector 2 returns the cursor
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        // The case is the selector's remainder by a divisor derived from KeyProvider at call time;
        // other remainders return null.
        val result: Any? = when (selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val block = args[0] as (JsonBuilderScope) -> Unit
                buildJsonObject {
                    val scope = JsonBuilderScope(query = this@JsonCursorBuilder, jsonBuilder = this)
                    block(scope)
                    // Recorded failures are appended after the block has run, as a "failures"
                    // string array, and only when there is at least one.
                    if (scope.failures.isNotEmpty()) {
                        putJsonArray("failures") { scope.failures.forEach { failure -> add(JsonPrimitive(failure)) } }
                    }
                }
            }
            2 -> cursor
            else -> return null
        }
        return result
    }

    fun getCursor(): Cursor2? = dispatch(46442) as Cursor2?
}

/*
 * Unregisters the key through the MMEController with the resolved context, then always returns an
 * empty map.
 */
package unnamed

import android.content.Context
import com.belnevio.MMEController

class UnregisterMmeCoroutine(private val context: Context, private val controller: MMEController, private val key: String) {

    suspend fun unregister(): Map<String, String> {
        controller.unregister(context.resolveContext(), key)
        return mapOf()
    }
}

/*
 * Unregisters from MME with the given context, suspending until done.
 */
package unnamed

import android.content.Context
import com.belnevio.MME

internal class MmeUnregisterAction(
    private val mme: MME,
    private val context: Context,
) {
    suspend fun run() = mme.unRegister(context)
}

/*
 * Checks a pump number from the call arguments and stores it as the repository's cached pump
 * number.
 */
package unnamed

import android.content.Context
import au.com.jalreto.R

class PapCountSetter(val context: Context, val papRepo: PapTransactionRepository) :
    ArgumentHolder(AppDispatchers.io) {
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        // Null or values outside 1 to 99, such as 0 or 100, raise RequestException with code 2.
        val pumpId = (args[0] as Int?)?.takeIf { it in 1..99 } ?: throw RequestException(
            context.getString(R.string.confirm_pap_pump_id_invalid, 1, 99, args[0]),
            2,
        )

        papRepo.cachedPumpNumber = pumpId
        return Unit
    }
}

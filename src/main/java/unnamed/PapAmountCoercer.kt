/*
 * Checks a selected pay-at-pump amount and adjusts it to the restricted-pump value type of the
 * cached pump. It runs on the default dispatcher through ArgumentHolder.
 */
package unnamed

import au.com.jalreto.domain.models.fuels.RestrictedPump
import au.com.jalreto.domain.models.fuels.getRestrictedPumpValueType

class PapAmountCoercer(private val papRepo: PapTransactionRepository) :
    ArgumentHolder(CoroutineDispatchers.DEFAULT) {

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        // A null, zero or negative amount fails the require below with IllegalArgumentException.
        val selectedAmount = args[0] as Int?
        require(selectedAmount != null && selectedAmount > 0) { "Selected amount must be required." }
        val pumpValue = papRepo
            .storeInfo
            ?.getRestrictedPumpValueType(papRepo.cachedPumpNumber)
        // With AMOUNT, 150 becomes 100 and 40 stays 40. QUANTITY or NONE throws. A null type,
        // including a missing storeInfo, keeps the selected amount.
        val trxAmount = when (pumpValue) {
            RestrictedPump.ValueType.AMOUNT -> minOf(
                selectedAmount,
                100
            )
            RestrictedPump.ValueType.QUANTITY, RestrictedPump.ValueType.NONE ->
                throw IllegalStateException(
                    "Illegal RestrictedPump value type. " +
                            "$pumpValue"
                )
            else -> selectedAmount
        }
        return trxAmount
    }
}

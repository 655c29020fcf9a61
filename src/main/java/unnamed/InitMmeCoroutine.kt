/*
 * Initializes the owner's MME service with the shared controller instance and stores the result in
 * the owner's initState.
 */
package unnamed

import com.belnevio.MMEController

class InitMmeCoroutine(private val owner: PaymentFlowController) {
    suspend fun run() {
        val mceController = MMEController.getInstance()
        owner.initState.update(owner.mmeService.initialize(mceController))
    }
}

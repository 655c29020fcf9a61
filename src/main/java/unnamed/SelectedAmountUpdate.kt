/*
 * Stores a positive selected amount in the repository. A null, zero or negative amount fails the
 * require check.
 */
package unnamed

class SelectedAmountUpdate(val papRepo: PapTransactionRepository) : UseCase<Int?, Unit>(CoroutineDispatchers.DEFAULT) {
    override suspend fun execute(vararg params: Int?) {
        val amount = params[0]
        require(amount != null && amount > 0) { "Selected amount must be required." }

        papRepo.selectedAmount = amount
    }
}

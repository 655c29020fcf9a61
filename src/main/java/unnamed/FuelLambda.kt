/*
 * Turns a save index into a job for a SignOutViewModel. Kind 0 runs ScheduledFuelBlock on the
 * background context, and every other kind runs ProceedAnywayBlock, ignoring the index.
 */
package unnamed

class FuelLambda(val viewModel: SignOutViewModel, val kind: Int) :
    Function1<Int?, MaybeRunJob> {
    fun startJob(saveIndex: Int?): MaybeRunJob {
        when (this.kind) {
            0 -> return JobBuilders.buildJob(JobContexts.background, ScheduledFuelBlock(saveIndex, this.viewModel, null), 2)
            else -> return JobBuilders.buildJob(null, ProceedAnywayBlock(this.viewModel, null), 3)
        }
    }

    override fun invoke(saveIndex: Int?): MaybeRunJob = startJob(saveIndex)
}

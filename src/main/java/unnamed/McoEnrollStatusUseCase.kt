/*
 * Reports ENROLLED only when the repository returns true for accepted terms; false or null both
 * give NOT_ENROLLED.
 */
package unnamed

import au.com.jalreto.domain.models.mco.McoEnrollStatus

class McoEnrollStatusUseCase(
    private val mcoTermsCondRepo: McoTermsCondRepo,
) : BaseSingleUseCase<Unit, McoEnrollStatus>(AppDispatchers.io) {

    override suspend fun buildUseCase(vararg params: Unit): McoEnrollStatus {
        return if (mcoTermsCondRepo.isTermsAccepted() == true) McoEnrollStatus.ENROLLED else McoEnrollStatus.NOT_ENROLLED
    }
}

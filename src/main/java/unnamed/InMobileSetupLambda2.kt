/*
 * Runs setup on the MME instance's in-mobile object and returns whatever it yields.
 */
package unnamed

import com.belnevio.MME

class InMobileSetupLambda2(private val mme: MME) : suspend (LaunchScope) -> Any? {
    override suspend fun invoke(scope: LaunchScope): Any? {
        return MME.`access$getInMobile`(mme).setup(89648)
    }
}

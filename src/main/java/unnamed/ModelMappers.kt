package unnamed

import au.com.jalreto.data.models.termscond.SvTermsCond
import au.com.jalreto.data.models.termscond.SvUserTermsCond
import au.com.jalreto.domain.models.config.UserTermsCond

/**
 * Domain models in the form the API takes them.
 */
object ModelMappers {
    @JvmStatic
    fun toSvUserTermsCond(userTermsCond: UserTermsCond): SvUserTermsCond = SvUserTermsCond(
        marketingConsent = userTermsCond.marketingConsent,
        mcoEnrolled = userTermsCond.mcoEnrolled,
        privacyUrl = userTermsCond.privacyUrl,
        termsConditions = userTermsCond.termsConditions.map {
            SvTermsCond(it.isLatestAccepted, it.isAnyAccepted, it.isAccepted, it.timestamp, it.feature, it.version, it.url)
        },
        concurrencyId = userTermsCond.concurrencyId
    )
}

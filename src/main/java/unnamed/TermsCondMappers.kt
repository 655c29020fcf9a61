package unnamed

import au.com.jalreto.data.models.termscond.SvTermsCond
import au.com.jalreto.domain.models.config.TermsCond

/**
 * The API's terms entries as domain terms, field by field.
 */
fun List<SvTermsCond>.toDomain(): List<TermsCond> = map {
    TermsCond(
        isLatestAccepted = it.isLatestAccepted,
        isAnyAccepted = it.isAnyAccepted,
        isAccepted = it.isAccepted,
        timestamp = it.timestamp,
        feature = it.feature,
        version = it.version,
        url = it.url
    )
}

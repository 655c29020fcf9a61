/*
 * Maps the data-layer CTA message to the domain model, passing fields by position, defaulting a
 * null image to empty and rebuilding each CTA.
 */
package unnamed

import au.com.jalreto.data.models.messaging.SvCtaMessageModel
import au.com.jalreto.domain.models.messaging.CtaMessageModel

fun SvCtaMessageModel.toCtaMessageModel(): CtaMessageModel = CtaMessageModel(
    source,
    code,
    level,
    mode,
    title,
    text,
    image ?: "",
    svCtaList.map {
        CtaMessageModel.Cta(it.order, it.label, it.action)
    },
    behaviourList,
    storeName
)

package au.com.jalreto.domain.models.offers

/**
 * Placeholder item that stands for an empty list.
 */
data class EmptyOffer(override val id: Long) : Offer(id)

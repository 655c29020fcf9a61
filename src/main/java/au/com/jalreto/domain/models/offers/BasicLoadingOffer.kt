package au.com.jalreto.domain.models.offers

/**
 * Placeholder item shown while the offers load.
 */
data class BasicLoadingOffer(override val id: Long) : LoadingOffer(id)

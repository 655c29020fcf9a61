/*
 * Marks an Offer that carries only an id; Offer.isLoadingOffer tests for this type.
 */
package au.com.jalreto.domain.models.offers

sealed class LoadingOffer(override val id: Long) : Offer(id) { }

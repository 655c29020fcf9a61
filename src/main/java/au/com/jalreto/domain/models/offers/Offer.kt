/*
 * Root offer type holding only an id; isLoadingOffer is true for any LoadingOffer instance.
 */
package au.com.jalreto.domain.models.offers

sealed class Offer(open val id: Long) {
    val isLoadingOffer: Boolean
        get() = this is LoadingOffer
}

package au.com.syviria.ui.views.offers;

import au.com.syviria.domain.models.IWeightedOffer;

/**
 * One banner page: the offer or promotion it shows and its position among the real banners (the
 * same for both copies of a looping pager).
 */
public class PromoItem {

    private final IWeightedOffer offer;
    private final int bannerPosition;

    public PromoItem(IWeightedOffer offer, int bannerPosition) {
        this.offer = offer;
        this.bannerPosition = bannerPosition;
    }

    public IWeightedOffer getOffer() {
        return offer;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }
}

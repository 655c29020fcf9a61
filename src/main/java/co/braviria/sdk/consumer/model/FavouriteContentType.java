package co.braviria.sdk.consumer.model;

/**
 * Kinds of content a consumer can mark as favourite (the lists of {@link FavouriteContent}).
 */
public enum FavouriteContentType {
    OFFER,
    VENUE,
    ADVERTISEMENT,
    MERCHANT
}

/*
 * Groups a consumer's favourite offers, venues, advertisements and merchants as four lists, filled
 * from JSON and carried between components as a Parcelable. writeToParcel writes the lists in the
 * order offers, venues, advertisements, merchants. The Parcel constructor reads them back in that
 * same order, giving the element class of each.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.content.merchant.model.Merchant;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.util.ParcelableUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteContent implements Parcelable {

    @SerializedName("offers")
    private List<Offer> mOffers;

    @SerializedName("venues")
    private List<Venue> mVenues;

    @SerializedName("advertisements")
    private List<Advertisement> mAdvertisements;

    @SerializedName("merchants")
    private List<Merchant> mMerchants;

    /**
     * Protected, so code outside the package and its subclasses cannot construct an instance
     * directly.
     */
    protected FavouriteContent() {}

    protected FavouriteContent(Parcel in) {
        mOffers = ParcelableUtils.readParcelableList(in, Offer.class);
        mVenues = ParcelableUtils.readParcelableList(in, Venue.class);
        mAdvertisements = ParcelableUtils.readParcelableList(in, Advertisement.class);
        mMerchants = ParcelableUtils.readParcelableList(in, Merchant.class);
    }

    public static final Creator<FavouriteContent> CREATOR = new Creator<FavouriteContent>() {
        @Override
        public FavouriteContent createFromParcel(Parcel in) {
            return new FavouriteContent(in);
        }

        @Override
        public FavouriteContent[] newArray(int size) {
            return new FavouriteContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is handed on, so each list's elements are written with the flags the caller gave.
        ParcelableUtils.writeParcelableList(dest, mOffers, flags);
        ParcelableUtils.writeParcelableList(dest, mVenues, flags);
        ParcelableUtils.writeParcelableList(dest, mAdvertisements, flags);
        ParcelableUtils.writeParcelableList(dest, mMerchants, flags);
    }

    /**
     * Older singular name that delegates to getAdvertisements, so both return the same list.
     */
    @Deprecated
    public List<Advertisement> getAdvertisement() {
        return getAdvertisements();
    }

    public List<Advertisement> getAdvertisements() {
        return mAdvertisements;
    }

    public List<Merchant> getMerchants() {
        return mMerchants;
    }

    public List<Offer> getOffers() {
        return mOffers;
    }

    /**
     * Same pattern as getAdvertisement, delegating to getVenues.
     */
    @Deprecated
    public List<Venue> getVenue() {
        return getVenues();
    }

    public List<Venue> getVenues() {
        return mVenues;
    }
}

package co.braviria.sdk.content.venue.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Venues changed since a given date.
 */
public class VenuesChangeset {
    @SerializedName("venues")
    private List<Venue> mVenues;
}

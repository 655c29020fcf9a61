package co.braviria.sdk.configuration.model;

import com.google.gson.annotations.SerializedName;

/**
 * Configuration served by the backend at /configurations: the base URL of each API, geo-tile
 * size (null selects the per-location geofence endpoint), beacon region UUIDs (comma-separated),
 * the app's extended data and the image URL prefix.
 */
public class ServerConfiguration {

    @SerializedName("activityApiUrl")
    private String mActivityApiUrl;

    @SerializedName("configurationApiUrl")
    private String mConfigurationApiUrl;

    @SerializedName("consumerApiUrl")
    private String mConsumerApiUrl;

    @SerializedName("locationApiUrl")
    private String mLocationApiUrl;

    @SerializedName("offerApiUrl")
    private String mOfferApiUrl;

    @SerializedName("advertisementApiUrl")
    private String mAdvertisementApiUrl;

    @SerializedName("geoTileSize")
    private Double mGeoTileSize;

    @SerializedName("beaconRegions")
    private String mBeaconRegions;

    @SerializedName("extendedData")
    private String mExtendedData;

    @SerializedName("imageUrlPrefix")
    private String mImageUrlPrefix;

    public String getActivityApiUrl() {
        return mActivityApiUrl;
    }

    public String getConfigurationApiUrl() {
        return mConfigurationApiUrl;
    }

    public String getConsumerApiUrl() {
        return mConsumerApiUrl;
    }

    public String getLocationApiUrl() {
        return mLocationApiUrl;
    }

    public String getOfferApiUrl() {
        return mOfferApiUrl;
    }

    public String getAdvertisementApiUrl() {
        return mAdvertisementApiUrl;
    }

    public Double getGeoTileSize() {
        return mGeoTileSize;
    }

    public String getBeaconRegions() {
        return mBeaconRegions;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getImageUrlPrefix() {
        return mImageUrlPrefix;
    }
}

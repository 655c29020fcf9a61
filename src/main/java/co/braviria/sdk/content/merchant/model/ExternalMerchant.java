package co.braviria.sdk.content.merchant.model;

import com.google.gson.annotations.SerializedName;

/**
 * A merchant as known to an external system.
 */
public class ExternalMerchant {
    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;
}

package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

/**
 * A loyalty card; its id is the loyaltyCardId of activation and points requests.
 */
public class LoyaltyCard {
    @SerializedName("id")
    private int mId;
}

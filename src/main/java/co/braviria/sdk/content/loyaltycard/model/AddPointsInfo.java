package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request adding points to a loyalty card.
 */
public class AddPointsInfo {
    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;
}

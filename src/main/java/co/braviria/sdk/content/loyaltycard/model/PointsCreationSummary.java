package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Outcome of one points item of an add-points request; code 2 is a conflict.
 */
public class PointsCreationSummary {
    @SerializedName("outcomeCode")
    private int mOutcomeCode;

    @SerializedName("outcomeDescription")
    private String mOutcomeDescription;

    public int getOutcomeCode() {
        return mOutcomeCode;
    }

    public String getOutcomeDescription() {
        return mOutcomeDescription;
    }
}

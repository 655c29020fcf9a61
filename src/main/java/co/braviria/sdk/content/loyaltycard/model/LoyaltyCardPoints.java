package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of an add-points request: one summary per points item.
 */
public class LoyaltyCardPoints {
    @SerializedName("pointCreationSummary")
    private List<PointsCreationSummary> mPointCreationSummary;

    public List<PointsCreationSummary> getPointCreationSummary() {
        return mPointCreationSummary;
    }
}

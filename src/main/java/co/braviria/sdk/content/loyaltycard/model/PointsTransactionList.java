package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper of the points transactions of a loyalty card.
 */
public class PointsTransactionList {
    @SerializedName("pointsTransactions")
    private List<Object> mPointsTransactions;

    public List<Object> getPointsTransactions() {
        return mPointsTransactions;
    }
}

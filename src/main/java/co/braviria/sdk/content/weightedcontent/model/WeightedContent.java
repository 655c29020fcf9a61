package co.braviria.sdk.content.weightedcontent.model;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the weighted content list: an offer or an advertisement, ranked by its weight.
 */
public class WeightedContent {
    @SerializedName("id")
    private int mId;

    @SerializedName("type")
    private Type mType;

    @SerializedName("weight")
    private int mWeight;

    /**
     * Kind of a weighted content item; sent by name in the "type" and "include" parameters.
     */
    public enum Type {
        OFFER,
        ADVERTISEMENT
    }
}

package co.braviria.sdk.content.weightedcontent.model;

import com.google.gson.annotations.SerializedName;

/**
 * A title of the weighted content of an organisation.
 */
public class WeightedContentTitle {
    @SerializedName("title")
    private String mTitle;
}

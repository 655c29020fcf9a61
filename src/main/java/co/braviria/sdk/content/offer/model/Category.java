package co.braviria.sdk.content.offer.model;

import com.google.gson.annotations.SerializedName;

/**
 * An offer category; its id is the categoryId of offer and merchant searches.
 */
public class Category {
    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;
}

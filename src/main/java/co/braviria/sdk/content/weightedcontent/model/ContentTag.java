package co.braviria.sdk.content.weightedcontent.model;

import com.google.gson.annotations.SerializedName;

/**
 * A content tag of a tag code.
 */
public class ContentTag {
    @SerializedName("tagCode")
    private String mTagCode;

    @SerializedName("name")
    private String mName;
}

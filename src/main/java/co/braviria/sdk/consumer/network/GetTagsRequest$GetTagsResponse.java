/*
 * Gson target for the tag-values response; it holds only the list of tag reference codes.
 */
package co.braviria.sdk.consumer.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTagsRequest$GetTagsResponse {
    @SerializedName("tagValueReferenceCodes")
    private List<String> mTags;

    public List<String> getTags() {
        return mTags;
    }

}

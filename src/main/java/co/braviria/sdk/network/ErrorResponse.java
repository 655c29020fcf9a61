package co.braviria.sdk.network;

import com.google.gson.annotations.SerializedName;

/**
 * Error body the server sends with a failed request.
 */
public class ErrorResponse {
    @SerializedName("message")
    private String mMessage;

    @SerializedName("description")
    private String mDescription;

    public String getMessage() {
        return mMessage;
    }

    public String getDescription() {
        return mDescription;
    }
}

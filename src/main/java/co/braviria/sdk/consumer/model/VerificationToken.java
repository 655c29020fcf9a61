package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

/**
 * One-time token proving the consumer's identity, e.g. for e-mail verification or a login with
 * a verification token.
 */
public class VerificationToken {

    @SerializedName("token")
    private String mToken;

    public String getToken() {
        return mToken;
    }
}

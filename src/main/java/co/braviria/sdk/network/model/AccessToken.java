package co.braviria.sdk.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth-style token response of logins and sign-ups.
 */
public class AccessToken {

    @SerializedName("access_token")
    private String mAccessToken;

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }
}

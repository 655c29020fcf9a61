package co.braviria.sdk.consumer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up request body. The type only picks the endpoint and is not sent.
 */
public class SignUpParams {
    private final transient SignUpType mType;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    public SignUpParams(SignUpType type) {
        mType = type;
    }

    public SignUpType getType() {
        return mType;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setPassword(String password) {
        mPassword = password;
    }
}

package co.braviria.sdk.consumer.model;

/**
 * How an account is identified at sign-up; consumers sign up at /consumers, the anonymous
 * device account through device registration.
 */
public enum SignUpType {
    EMAIL("/consumers"),
    PHONE_NUMBER("/consumers"),
    DEVICE("/DeviceRegistration");

    private final String mEndPoint;

    SignUpType(String endPoint) {
        mEndPoint = endPoint;
    }

    public String getEndPoint() {
        return mEndPoint;
    }
}

package co.braviria.sdk.consumer.model;

/**
 * Social networks a consumer can log in with or connect; sent by name.
 */
public enum SocialSource {
    FACEBOOK,
    GOOGLE,
    TWITTER
}

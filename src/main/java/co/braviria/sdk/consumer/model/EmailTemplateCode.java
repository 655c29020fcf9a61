package co.braviria.sdk.consumer.model;

/**
 * E-mail templates the backend can send to the consumer; the verification mail carries the link
 * that {@link co.braviria.sdk.consumer.EmailVerificationActivity} receives.
 */
public enum EmailTemplateCode {
    EMAIL_VERIFICATION
}

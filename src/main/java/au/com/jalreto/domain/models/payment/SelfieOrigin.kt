/*
 * Five fixed origin values that tag where a selfie step starts.
 */
package au.com.jalreto.domain.models.payment

enum class SelfieOrigin {
    MCO_REGISTRATION,
    SETTINGS,
    HOME_BANNER,
    ENROL_SV,
    MCO
}

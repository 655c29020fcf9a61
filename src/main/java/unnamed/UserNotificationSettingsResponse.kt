package unnamed

/**
 * One communication setting as the user answered it: the channel and whether it is allowed.
 */
data class UserNotificationSettingsResponse(
    val requestLocation: String,
    val response: Boolean,
) {
    companion object {
        const val SETTING_COMM_EMAIL = "email"
        const val SETTING_COMM_SMS = "sms"
    }
}

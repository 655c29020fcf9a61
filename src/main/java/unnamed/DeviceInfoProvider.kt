/*
 * Builds the device and user details from the stored profile, device id store and analytics
 * visitor id, together with Android build data. It offers two ways to get them. The suspend
 * execute returns null without a profile and adds contact id and an email hash. The plain
 * getDeviceInfo always returns an object and sets a fixed app version string.
 */
package unnamed

import android.os.Build
import android.util.Base64

import au.com.jalreto.BuildConfig
import au.com.jalreto.domain.models.device.UserDeviceInfo

import java.nio.charset.Charset
import java.security.MessageDigest

class DeviceInfoProvider(
    private val uuidRepo: UuidStore,
    private val userProfileRepo: UserProfileRepo,
    private val analyticsRepo: TealiumIdentifierStore,
) : UseCase<Unit, UserDeviceInfo?>(UseCaseContext.DEFAULT) {
    /**
     * Unlike execute, this never returns null: with no stored profile, name, email and membership
     * number are empty strings.
     */
    // The app's version code.
    val versionCodeLong: Long?
        get() = BuildConfig.VERSION_CODE.toLong()

    /**
     * The signed-in user's MSAL access token, as last added; null until one is.
     */
    var msalAccessToken: String? = null
        private set

    /**
     * Each call replaces any earlier token.
     */
    fun addMsalAccessToken(token: String) {
        msalAccessToken = token
    }

    fun getDeviceInfo(): UserDeviceInfo {
        // A missing profile here gives empty-string fields instead of null. For example, the name
        // becomes "" rather than " ".
        val user = userProfileRepo.loadUserProfile()?.toUserProfile()

        return UserDeviceInfo(
            customerName = user?.let { "${it.firstName} ${it.lastName}" } ?: "",
            customerEmail = user?.emailAddress ?: "",
            loyaltyId = user?.loyaltyId ?: "",
            deviceType = "${Build.MANUFACTURER} ${Build.MODEL}",
            deviceUuid = uuidRepo.getOrCreateUuid(),
            analyticsUuid = analyticsRepo.getValue(AuthPolicyKeys.VISITOR_ID),
            os = PLATFORM,
            osVersion = Build.VERSION.RELEASE,
            appVersion = "2.58.0.63832",
        )
    }

    /**
     * The Unit params are not read.
     */
    override suspend fun execute(vararg params: Unit): UserDeviceInfo? {
        // With no stored profile, no device id is fetched or created.
        val user = userProfileRepo.loadUserProfile()?.toUserProfile() ?: return null

        return UserDeviceInfo(
            customerName = "${user.firstName} ${user.lastName}",
            customerEmail = user.emailAddress,
            loyaltyId = user.loyaltyId.toString(),
            deviceType = "${Build.MANUFACTURER} ${Build.MODEL}",
            deviceUuid = uuidRepo.getOrCreateUuid(),
            analyticsUuid = analyticsRepo.getValue(AuthPolicyKeys.VISITOR_ID),
            os = PLATFORM,
            osVersion = Build.VERSION.RELEASE,
            contactId = user.contactId,
            emailHash = user.emailAddress?.lowercase()?.let {
                // The hash is taken of the lowercased email, so differently cased addresses give
                // the same digest. A null email leaves emailHash null.
                val digest = MessageDigest.getInstance("SHA-256")
                // Base64.DEFAULT ends its output with a newline, so the stored hash carries that
                // trailing character.
                Base64.encodeToString(digest.digest(it.toByteArray(Charset.defaultCharset())), Base64.DEFAULT)
            }
        )
    }

    companion object {
        const val PLATFORM = "Android"
    }
}

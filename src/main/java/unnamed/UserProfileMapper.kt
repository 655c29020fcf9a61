/*
 * Maps a server user profile to the domain profile and passes null through unchanged. Both modes
 * run the same conversion, so DEFAULT and ALT give equal results.
 */
package unnamed

import au.com.jalreto.data.models.users.SvUserProfile
import au.com.jalreto.domain.models.users.UserProfile
import kotlin.jvm.internal.Lambda

public final class UserProfileMapper(@JvmField val mode: Int) : Lambda<UserProfile?>(1), Function1<SvUserProfile?, UserProfile?> {

    public override operator fun invoke(input: SvUserProfile?): UserProfile? {
        return when (mode) {
            0 -> input?.let { it.toUserProfile() }
            else -> input?.let { it.toUserProfile() }
        }
    }

    public companion object {
        @JvmField
        val DEFAULT = UserProfileMapper(0)

        @JvmField
        val ALT = UserProfileMapper(1)
    }
}

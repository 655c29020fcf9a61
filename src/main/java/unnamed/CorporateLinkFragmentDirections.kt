package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Where the corporate-link screen goes: the MSAL flow [action] ("syviria-account-linking") with
 * the user's token as its [data].
 */
object CorporateLinkFragmentDirections {
    @JvmStatic
    fun openCorporateLink(action: String?, data: String?): NavDirections = OpenCorporateLink(action, data)

    private data class OpenCorporateLink(val action: String?, val data: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.openCorporateLink

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("action", action)
                putString("data", data)
            }
    }
}

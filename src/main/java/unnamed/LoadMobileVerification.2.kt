/*
 * Describes a navigation action carrying three optional strings, put into a new Bundle under their
 * property names on each read.
 */
package unnamed

import android.os.Bundle

data class LoadMobileVerification2(val action: String?, val data: String?, val
signature: String?) : NavigationDirections {
    override val arguments: Bundle get() { val result = Bundle()
        result.putString("action", this.action)
        result.putString("data", this.data)
        result.putString("signature", this.signature)
        return result
    }
    override val actionId: Int get() {
        return 2131362516
    }
}

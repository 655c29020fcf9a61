package unnamed

import android.os.Bundle

data class LoadMobileVerification(val action: String?, val data: String?, val
signature: String?) : NavigationDirections {
    /**
     * All three keys are put even when their values are null, so they are always present.
     */
    override fun getArguments(): Bundle { val result = Bundle()
        result.putString("action", this.action)
        result.putString("data", this.data)
        result.putString("signature", this.signature)
        return result
    }
    override fun getActionId(): Int {
        return 2131362516
    }
}

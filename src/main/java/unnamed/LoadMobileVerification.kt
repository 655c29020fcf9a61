package unnamed

import android.os.Bundle

data class LoadMobileVerification(
    val action: String?,
    val data: String?,
    val signature: String?
) : DestinationDirections {

    override fun getActionId() = R.id.onActionSuccess

    /**
     * Null fields are still put into the bundle as null values.
     */
    override fun getArguments() = Bundle().apply {
        putString("action", action)
        putString("data", data)
        putString("signature", signature)
    }
}

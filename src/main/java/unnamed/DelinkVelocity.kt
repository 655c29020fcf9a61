package unnamed

import android.os.Bundle
import au.com.jalreto.R

data class DelinkVelocity(
        val action: String?,
        val data: String?,
        val signature: String?
) : wo4 {
    override fun a() = R.id.action_delink_velocity

    /**
     * Null fields are still stored, as null entries under their keys.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("action", this.action)
        result.putString("data", this.data)
        result.putString("signature", this.signature)
        return result
    }
}

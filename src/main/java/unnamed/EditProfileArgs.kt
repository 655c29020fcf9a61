/*
 * Navigation directions to the edit_profile destination carrying three nullable strings, which
 * arguments packs into a new Bundle on each read. Equality, hashing and the string form all use
 * the same three fields, so two instances holding equal values act as equal keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R

class EditProfileArgs(
    @JvmField
    val action: String?,
    @JvmField
    val data: String?,
    @JvmField
    val signature: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.edit_profile

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfileArgs) return false
        if (action != other.action) return false
        if (data != other.data) return false
        if (signature != other.signature) return false
        return true
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("action", action)
        result.putString("data", data)
        result.putString("signature", signature)
        return result
    }

    /**
     * The hash multiplies by 31 at each step, and a null field adds 0, so three null fields give
     * 0.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = result * 31 + (data?.hashCode() ?: 0)
        result = result * 31 + (signature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditProfile(action=" + action + ", data=" + data + ", signature=" + signature + ")"
    }
}

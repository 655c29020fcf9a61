/*
 * Builds the navigation arguments for the terms screen from a Bundle. termsCond is required,
 * inAppAction is optional with a fallback, and isFirstLogin defaults to false. fromBundle checks
 * each key and confirms that the argument type can be stored in a Bundle. When either check fails,
 * it throws an exception and does not return partial arguments.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.enums.InAppAction

import java.io.Serializable
import androidx.navigation.NavArgs

data class TermsCondFragmentArgs(
    val termsCond: UserTermsCond,
    val inAppAction: InAppAction,
    val isFirstLogin: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsCondFragmentArgs {
            // When BundleUtils.hasArgument returns false, the required termsCond counts as absent
            // and IllegalArgumentException is thrown.
            val __termsCond: UserTermsCond?
            if (BundleUtils.hasArgument(bundle, "bundle", TermsCondFragmentArgs::class.java,
                    "termsCond")) {
                // Only types that implement Parcelable or Serializable pass this check; any other
                // type throws UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(UserTermsCond::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserTermsCond::class.java)
                ) {
                    __termsCond = bundle.get("termsCond") as UserTermsCond?
                    if (__termsCond == null) {
                        throw IllegalArgumentException("Argument \"termsCond\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserTermsCond::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsCond\" is missing and does not have an android:defaultValue")
            }
            // A missing inAppAction key is not an error and falls back to InAppAction.UNKNOWN, but
            // a key that is present with a null value still throws.
            val __inAppAction: InAppAction?
            if (bundle.containsKey("inAppAction")) {
                if (Parcelable::class.java.isAssignableFrom(InAppAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(InAppAction::class.java)
                ) {
                    __inAppAction = bundle.get("inAppAction") as InAppAction?
                    if (__inAppAction == null) {
                        throw IllegalArgumentException("Argument \"inAppAction\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(InAppAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __inAppAction = InAppAction.UNKNOWN
            }
            // isFirstLogin is read with a default of false, so an absent key yields false.
            return TermsCondFragmentArgs(__termsCond, __inAppAction, bundle.getBoolean("isFirstLogin", false))
        }
    }
}

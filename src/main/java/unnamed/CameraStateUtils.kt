package unnamed

import androidx.biometric.BiometricPrompt
import au.com.jalreto.domain.models.offers.Offer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

object CameraStateUtils {
    /**
     * A loading offer is shown highlighted, as a placeholder without text.
     */
    @JvmStatic
    fun isHighlighted(offer: Offer?): Boolean = offer?.isLoadingOffer == true

    /**
     * A circle of the pulse around a store: no outline, and no size or fill until the pulse sets
     * them.
     */
    @JvmStatic
    fun createCircle(center: LatLng, googleMap: GoogleMap): Circle =
        googleMap.addCircle(CircleOptions().center(center).radius(0.0).strokeWidth(0f))

    /**
     * The name of a BiometricPrompt error code, e.g. "ERROR_LOCKOUT" for 7.
     */
    @JvmStatic
    fun getBiometricAuthErrorString(errorCode: Int): String = when (errorCode) {
        BiometricPrompt.ERROR_HW_UNAVAILABLE -> "ERROR_HW_UNAVAILABLE"
        BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> "ERROR_UNABLE_TO_PROCESS"
        BiometricPrompt.ERROR_TIMEOUT -> "ERROR_TIMEOUT"
        BiometricPrompt.ERROR_NO_SPACE -> "ERROR_NO_SPACE"
        BiometricPrompt.ERROR_CANCELED -> "ERROR_CANCELED"
        BiometricPrompt.ERROR_LOCKOUT -> "ERROR_LOCKOUT"
        BiometricPrompt.ERROR_VENDOR -> "ERROR_VENDOR"
        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> "ERROR_LOCKOUT_PERMANENT"
        BiometricPrompt.ERROR_USER_CANCELED -> "ERROR_USER_CANCELED"
        BiometricPrompt.ERROR_NO_BIOMETRICS -> "ERROR_NO_BIOMETRICS"
        BiometricPrompt.ERROR_HW_NOT_PRESENT -> "ERROR_HW_NOT_PRESENT"
        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> "ERROR_NEGATIVE_BUTTON"
        BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> "ERROR_NO_DEVICE_CREDENTIAL"
        else -> "ERROR_UNKNOWN($errorCode)"
    }
}

package unnamed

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
}

/*
 * Sets up a Google map once it is ready, choosing what to do by type. For type 0 the target must
 * be a HomeFragment. Every control and gesture is switched off, the map is stored on the fragment,
 * and the fragment's view model is told the map exists. Any other type falls through the when and
 * does nothing here.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import au.com.jalreto.databinding.FragmentStoreLocatorBinding
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.launch

class MapReadyCallback(val target: BaseInjectedFragment<*>, val type: Int) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        when(type) {
            0 -> {
                // This cast throws ClassCastException if type 0 is paired with any other fragment.
                val bind = target as HomeFragment


                // With all six settings off, the user cannot pan, zoom, rotate or tilt the map,
                // and no compass or zoom buttons show.
                googleMap.uiSettings.apply {
                    isCompassEnabled = false
                    isRotateGesturesEnabled = false
                    isScrollGesturesEnabled = false
                    isZoomControlsEnabled = false
                    isZoomGesturesEnabled = false
                    isTiltGesturesEnabled = false
                }


                // The map is stored before onMapCreated runs, so it is already set when the view
                // model is notified.
                bind.map = googleMap

                val homeViewModel: HomeViewModel = bind.homeViewModel
                homeViewModel.onMapCreated()
            }
            // Any other type (the store locator's) is kept in MapReadyCallbackUnbuilt.kt.
        }

    }
}

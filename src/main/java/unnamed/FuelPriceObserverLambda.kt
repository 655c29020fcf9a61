/*
 * An observer whose cardObserver code picks one of two behaviours. Code 0 handles a fuel
 * best-price result: success navigates to the price screen, error shows the error and pops back,
 * and loading redraws the map around nearby stores. Any other code treats the value as a FuelType
 * and tracks a fuel-lock search analytics event.
 */
package unnamed

import au.com.jalreto.domain.models.fuels.FuelBestPrice
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.ui.home.fuels.FuelPriceLoadingFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.jvm.internal.Lambda

class FuelPriceObserverLambda(val it: FuelPriceLoadingFragment, val cardObserver: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (cardObserver) {
            0 -> {
                val result = p1 as ResultWrapper
                val data = result.data
                if (result is SuccessResult) {
                    // The selected fuel type and the best price must both be non-null;
                    // requireNotNull throws IllegalArgumentException with a string resource
                    // message, which is caught below.
                    val bestPrice = data as FuelBestPrice?
                    try {
                        val fuelType = requireNotNull(it.requireViewModel().selectedFuelType.currentValue()) {
                            it.getString(2132017383)
                        } as FuelType
                        requireNotNull(bestPrice) {
                            it.getString(2132017383)
                        }
                        it.navigate(FuelPriceDirections(fuelType, bestPrice))
                    } catch (excep: IllegalArgumentException) {
                        // A missing fuel type or price is shown as an error and the screen is
                        // left.
                        it.displayError(
                            excep
                        )
                        it.navController.popBackStack()
                    }
                } else if (result is ErrorResult) {
                    val error = result.error!!
                    it.displayError(error)
                    it.navController.popBackStack()
                } else if (result is LoadingResult) {
                    // Loading results can already carry data, and the nearby stores come from it
                    // when present.
                    val stores = (data as FuelBestPrice?)?.nearByStores
                    val map = AnalyticsTracker3.findGoogleMap(it)
                    if (map != null) {
                        val mapHelper = it.mapHelper
                        // Map overlays and the helper's marker list are cleared together, even
                        // when there are no stores to show.
                        map.clear()
                        mapHelper.markers.clear()
                        if (!stores.isNullOrEmpty()) {
                            val latLngs = stores.map { store ->
                                LatLng(store.coordinates.latitude, store.coordinates.longitude)
                            }.toTypedArray()
                            // The bounds grow to take in every store, so two stores give the box
                            // spanning both coordinates; the camera then animates to it using the
                            // helper's padding and duration.
                            val builder = LatLngBounds.Builder()
                            for (latLng in latLngs) {
                                builder.include(latLng)
                            }
                            val bounds = builder.build()
                            val update = CameraUpdateFactory.newLatLngBounds(bounds, mapHelper.padding)
                            map.animateCamera(
                                update,
                                mapHelper.animationDuration,
                                MapBoundsCallback(map, mapHelper, latLngs)
                            )
                        }
                    }
                }
            }
            else -> {
                val result = p1 as FuelType
                val fuel = result
                it.analytics.track(
                    EventFuelLockSearchScreen(
                        fuel = fuel.name
                    )
                )
            }
        }
    }
}

/*
 * Builds the store-details screen state from a store and publishes it with one setValue call on
 * the view model's services LiveData, combining an icon, a title, a one-line address, a formatted
 * distance and today's opening text.
 */
package unnamed

import android.location.Location
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsViewModel
import kotlin.math.roundToInt
import au.com.jalreto.R

suspend fun storeLocatorSuspend(viewModel: StoreLocatorDetailsViewModel, store: StoreInfo) {
    val location = Location("")
    location.latitude = store.coordinates.latitude
    location.longitude = store.coordinates.longitude
    // A null distance leaves distanceText null instead of showing a number.
    val distance = viewModel.locationBluetoothHelper.getDistanceTo(location) as Int?
    
    val liveData = viewModel.servicesLiveData
    val id = store.id
    val drawableRes = if (store.isFuelStore) R.drawable.img_store_marker_fuel else R.drawable.img_store_marker
    val name = viewModel.context.getString(R.string.venue_name, store.name)
    val subtitle = store.name
    val addressBuilder = StringBuilder()
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithComma(store.address.address1))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithComma(store.address.address2))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithSpace(store.address.suburb))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithSpace(store.address.state))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithSpace(store.address.postcode))
    // dropLast(1) removes the final character of the assembled address; an empty address stays
    // empty.
    val address = addressBuilder.toString().dropLast(1)
    val phone = store.phone
    
    val distanceText = distance?.let { d ->
        val (value, unitStringRes) = when {
            // Distances of 0 to 10 show as they are, in metres. Distances of 11 to 949 round to
            // the nearest 10 metres: 734 gives 73.4, then 73, then 730, and 945 gives 950, still
            // in metres. Anything else, negatives included, shows kilometres to one decimal, so
            // 1234 gives 1.2. String.format uses the default locale, so the decimal separator can
            // be a comma.
            d in 0..10 -> {
                Pair(d.toString(), R.string.venue_m)
            }
            d in 11..949 -> {
                val rounded = (d / 10.0).roundToInt() * 10.0
                val formatted = String.format("%.0f", rounded)
                Pair(formatted, R.string.venue_m)
            }
            else -> {
                val formatted = String.format("%.1f", d / 1000.0)
                Pair(formatted, R.string.venue_km)
            }
        }
        // The unit string is appended straight after the number, with no separator added here.
        value + viewModel.context.getString(unitStringRes)
    }
    
    val fuelProducts = store.fuelPrices
    val openingHours = store.allHours
    val openNext7Days = store.openNext7Days
    
    val todayOpen = openNext7Days.filter { it.isToday }
    // Only the first entry marked as today is used; when none is, the venue_open_all_day_short
    // string is shown.
    val openText = if (todayOpen.firstOrNull() != null) {
        "Today " + todayOpen.first().open
    } else {
        viewModel.context.getString(R.string.venue_open_all_day_short)
    }
    
    // The full openNext7Days list is passed on alongside the derived opening text.
    liveData.setValue(StoreLocatorDetailsSuccess(id, drawableRes, name, subtitle, address, phone, openingHours, openText, store.openNext7Days, distanceText, store.services, fuelProducts))
}

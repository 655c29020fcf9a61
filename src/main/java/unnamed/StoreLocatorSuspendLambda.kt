package unnamed

import android.location.Location
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsViewModel
import kotlin.math.roundToInt

suspend fun storeLocatorSuspend(viewModel: StoreLocatorDetailsViewModel, store: StoreInfo) {
    val location = Location("")
    location.latitude = store.coordinates.latitude
    location.longitude = store.coordinates.longitude
    val distance = viewModel.locationBluetoothHelper.getDistanceTo(location) as Int?
    
    val liveData = viewModel.servicesLiveData
    val id = store.id
    val drawableRes = if (store.isFuelStore) 2131231254 else 2131231253
    val name = viewModel.context.getString(2132018129, store.name)
    val subtitle = store.name
    val addressBuilder = StringBuilder()
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithComma(store.address.address1))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithComma(store.address.address2))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithSpace(store.address.suburb))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithSpace(store.address.state))
    addressBuilder.append(StoreLocatorDetailsViewModel.joinWithSpace(store.address.postcode))
    // Drops the final character of the joined address, and an empty address stays empty.
    val address = addressBuilder.toString().dropLast(1)
    val phone = store.phone
    
    // A null distance gives null text. 0 to 10 is shown as is, and 11 to 949 is rounded to the
    // nearest ten, so 945 gives "950". Anything larger, or negative, is divided by 1000 with one
    // decimal, so 1234 gives "1.2".
    val distanceText = distance?.let { d ->
        val (value, unitStringRes) = when {
            d in 0..10 -> {
                Pair(d.toString(), 2132018124)
            }
            d in 11..949 -> {
                val rounded = (d / 10.0).roundToInt() * 10.0
                // String.format uses the default locale here.
                val formatted = String.format("%.0f", rounded)
                Pair(formatted, 2132018124)
            }
            else -> {
                val formatted = String.format("%.1f", d / 1000.0)
                Pair(formatted, 2132018123)
            }
        }
        value + viewModel.context.getString(unitStringRes)
    }
    
    val fuelProducts = store.fuelPrices
    val openingHours = store.allHours
    val openNext7Days = store.openNext7Days
    
    // Only the first entry marked today is used. With none, a fallback string is shown.
    val todayOpen = openNext7Days.filter { it.isToday }
    val openText = if (todayOpen.firstOrNull() != null) {
        "Today " + todayOpen.first().open
    } else {
        viewModel.context.getString(2132018131)
    }
    
    liveData.setValue(StoreLocatorDetailsSuccess(id, drawableRes, name, subtitle, address, phone, openingHours, openText, store.openNext7Days, distanceText, store.services, fuelProducts))
}

package unnamed

import au.com.jalreto.data.models.fuels.SvStoreInfo
import au.com.jalreto.domain.models.fuels.Coordinate
import au.com.jalreto.domain.models.fuels.FuelPrice
import au.com.jalreto.domain.models.fuels.RestrictedPump
import au.com.jalreto.domain.models.fuels.StoreAddress
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.storelocator.StoreHours

/**
 * The app's form of a store as the API sends it. Services keep their labels, highest weight
 * first; a restricted pump's value is the index of its ValueType.
 */
fun SvStoreInfo.toStoreInfo(): StoreInfo = StoreInfo(
    id = id,
    name = name,
    sap1_rev_name = sap1RevName,
    coordinates = Coordinate(coordinates.latitude, coordinates.longitude),
    address = StoreAddress(address.address1, address.address2, address.suburb, address.state, address.postcode),
    phone = phone,
    allHours = allHours,
    openNext7Days = openNext7Days.map { StoreHours(it.order, it.day, it.open, it.isToday) },
    isFuelStore = isFuelStore,
    services = services?.sortedByDescending { it.weight }?.map { it.label },
    fuelPrices = fuelPrices?.map { FuelPrice(it.name, it.image, it.price, it.updated) },
    restrictedPumps = restrictedPumps?.map {
        RestrictedPump(it.pumpId, RestrictedPump.ValueType.entries.getOrElse(it.value) { RestrictedPump.ValueType.NONE })
    }
)

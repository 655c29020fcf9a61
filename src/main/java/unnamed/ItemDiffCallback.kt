/*
 * One DiffUtil callback serves three list kinds chosen by kind: 0 compares FuelType, 1 compares
 * Orders, and anything else compares PlaceListItem rows. Identity checks use a key field (key,
 * orderId, placesId), while content checks use equals. The casts assume every item is of the
 * kind's type; a mismatched item throws ClassCastException.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.orders.Orders

class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                return (oldItem as FuelType).key == (newItem as FuelType).key
            }
            1 -> {
                return (oldItem as Orders).orderId == (newItem as Orders).orderId
            }
            else -> {
                val oldEntry = oldItem as PlaceListItem
                val newEntry = newItem as PlaceListItem
                // Any header matches any header and any footer matches any footer; place entries
                // match only on the same placesId, and mixed row types never match.
                return (oldEntry is PlaceListHeaderItem && newEntry is PlaceListHeaderItem)
                        || (oldEntry is PlaceListFooterItem && newEntry is PlaceListFooterItem)
                        || (oldEntry is PlaceEntryItem && newEntry is PlaceEntryItem && oldEntry.place.placesId == newEntry.place.placesId)
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                // Relies on FuelType.equals, so what counts as changed content depends on how
                // FuelType defines equality.
                return (oldItem as FuelType) == (newItem as FuelType)
            }
            1 -> {
                return (oldItem as Orders) == (newItem as Orders)
            }
            else -> {
                val oldEntry = oldItem as PlaceListItem
                val newEntry = newItem as PlaceListItem
                // Only place entries carry comparable content; other item kinds are always equal
                return if (oldEntry is PlaceEntryItem && newEntry is PlaceEntryItem) {
                    // A same-id entry whose place differs returns false here, so DiffUtil treats
                    // the row as changed rather than as replaced.
                    oldEntry.place == newEntry.place
                } else {
                    true
                }
            }
        }
    }
}

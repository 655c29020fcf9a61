package unnamed

import au.com.jalreto.domain.models.storelocator.LocationMatch

/**
 * A row of the place search list: the header, a found place, or the footer.
 */
sealed class PlaceListItem

object PlaceListHeaderItem : PlaceListItem()

object PlaceListFooterItem : PlaceListItem()

data class PlaceEntryItem(val place: LocationMatch) : PlaceListItem()

/*
 * Wraps a carousel index, handed to ParcelableKeyValue under key carousel_index.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselIndex(val carouselIndex: Int) : ParcelableKeyValue(carouselIndex, "carousel_index")

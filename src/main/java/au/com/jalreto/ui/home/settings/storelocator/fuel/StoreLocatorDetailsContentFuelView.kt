/*
 * Shows fuel prices in a horizontal carousel, with an indicator and an "updated" label that follow
 * the entry in view. Construction inflates the layout into this LinearLayout and gives the
 * carousel a horizontal layout manager. setData then installs the adapter, a snap helper and a
 * swipe callback, and shows the first entry's state at once. The swipe callback and the initial
 * display both go through the same indicator choice and showUpdatedTime, so they render an entry
 * the same way.
 */
package au.com.jalreto.ui.home.settings.storelocator.fuel

import androidx.core.content.ContextCompat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.jalreto.R
import au.com.jalreto.ui.CarouselRecyclerView
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessFuelBinding
import au.com.jalreto.domain.models.fuels.FuelPrice
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.google.android.material.carousel.CarouselSnapHelper
import unnamed.AppHelpers
import unnamed.DataBinderMapperHolder
import unnamed.StoreLocatorListAdapter

class StoreLocatorDetailsContentFuelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * The attach flag is true, so the inflated layout becomes this view's child and the binding's
     * views live inside it.
     */
    val binding: LayoutStoreLocatorDetailsSuccessFuelBinding =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .let { DataBinderMapperHolder.inflate(it, R.layout.layout_store_locator_details_success_fuel, this, true) }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    init {
        binding.storeLocatorDetailsFuelCarousel.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The incomplete check comes first, so an incomplete price shows the incomplete message even
     * when updated is set. The time is formatted as h:mmaa and lowercased, so "3:05PM" becomes
     * "3:05pm"; the date part uses dd/MM/yyyy. Both use the default locale and time zone. With no
     * updated value the label text becomes null.
     */
    fun showUpdatedTime(fuelPrice: FuelPrice) {
        val updatedString = when {
            AppHelpers.isPriceIncomplete(fuelPrice) -> context.getString(R.string.home_settings_find_store_details_incomplete_fuel_message)
            fuelPrice.updated != null -> context.getString(
                R.string.home_settings_find_store_details_updated_date, SimpleDateFormat(
                    "h:mmaa", Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getDefault()
                }.format(fuelPrice.updated).lowercase(Locale.getDefault()), SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getDefault()
                }.format(fuelPrice.updated)
            )
            else -> null
        }

        binding.storeLocatorDetailsFuelUpdatedTime.text = updatedString
    }

    fun setData(data: List<FuelPrice>) {
        val carousel = binding.storeLocatorDetailsFuelCarousel
        carousel.adapter = StoreLocatorListAdapter(data, 1)

        // pos indexes data directly, so the callback relies on positions staying within the list
        // given to this call.
        val onSwipeAction: (Int) -> Unit = { pos ->
            binding.storeLocatorDetailsFuelCarouselIndicator.background = ContextCompat.getDrawable(
                context,
                if (AppHelpers.isPriceIncomplete(data[pos]))
                    R.drawable.ic_carousel_indicator_incomplete
                else R.drawable.ic_carousel_indicator
            )
            showUpdatedTime(data[pos])
        }

        // Snap the carousel to its items and hook up the swipe callback once it is laid out
        val snapAttacher = CarouselSnapHelper()
        snapAttacher.attachToRecyclerView(carousel)
        // configureCarousel gets the same snap helper attached above, plus the swipe callback, so
        // later swipes refresh the indicator and the label.
        carousel.post { CarouselRecyclerView.configureCarousel(carousel, snapAttacher, null, onSwipeAction) }

        // An empty list leaves the indicator and label as they were, since data[DEFAULT_INDEX]
        // would throw.
        if (data.isNotEmpty()) {
            binding.storeLocatorDetailsFuelCarouselIndicator.background = ContextCompat.getDrawable(
                context,
                if (AppHelpers.isPriceIncomplete(data[DEFAULT_INDEX]))
                    R.drawable.ic_carousel_indicator_incomplete
                else R.drawable.ic_carousel_indicator
            )
            showUpdatedTime(data[DEFAULT_INDEX])
        }
    }

}

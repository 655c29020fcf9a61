package au.com.jalreto.ui.home.settings.storelocator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsBottomSheetBinding
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessBinding
import au.com.jalreto.domain.models.fuels.FuelPrice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.Analytics
import unnamed.DataBinderMapperHolder
import unnamed.StoreLocatorDetailsSuccess
import unnamed.StoreLocatorSheetCallback

/**
 * The store locator's bottom sheet: a shadow line above a container that holds either the loading
 * placeholder or the details of the picked store.
 */
class StoreLocatorDetailsBottomSheetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    val binding: LayoutStoreLocatorDetailsBottomSheetBinding =
        DataBinderMapperHolder.inflate(
            LayoutInflater.from(context), R.layout.layout_store_locator_details_bottom_sheet, this, true
        )

    fun showLoading(loading: Boolean?, behavior: BottomSheetBehavior<*>?) {
        if (loading == true) StoreLocatorSheetCallback(this, behavior).invoke(null)
    }

    /** true shows the sheet collapsed, false hides it. */
    fun updateSheetState(visible: Boolean?, behavior: BottomSheetBehavior<*>?) {
        StoreLocatorSheetCallback(behavior, this).invoke(visible == true)
    }

    fun showStoreDetails(
        details: StoreLocatorDetailsSuccess?,
        behavior: BottomSheetBehavior<*>?,
        parent: StoreLocatorFragmentParent,
        analytics: Analytics,
    ) {
        if (details == null) return
        analytics.trackEvent(parent.createAnalyticsActionDetails(details))
        val content: LayoutStoreLocatorDetailsSuccessBinding = DataBinderMapperHolder.inflate(
            LayoutInflater.from(context), R.layout.layout_store_locator_details_success,
            binding.storeLocatorBottomSheetContainer, false
        )
        content.storeLocatorDetailsLogo.setImageResource(details.logoRes)
        content.storeLocatorDetailsName.text = details.name
        content.storeLocatorDetailsAddress.text = details.address
        content.storeLocatorDetailsDistance.text = details.distance ?: context.getString(R.string.venue_distance_unknown)
        val phone = details.phone
        content.storeLocatorDetailsPhone.text =
            if (phone != null && phone.isNotBlank()) phone else context.getString(R.string.venue_phone_unknown)
        content.storeLocatorDetailsOpenTime.text =
            if (details.allHours) context.getString(R.string.venue_open_all_day) else details.todayHours
        val fuel = details.fuelPrices.orEmpty().filterIsInstance<FuelPrice>()
        content.storeLocatorDetailsFuel.visibility = if (fuel.isEmpty()) View.GONE else View.VISIBLE
        content.storeLocatorDetailsFuel.setData(fuel)
        content.storeLocatorDetailsServices.visibility = if (details.services.isNullOrEmpty()) View.GONE else View.VISIBLE
        content.storeLocatorDetailsServices.setData(details.services)
        content.storeLocatorDetailsStoreHours.setData(details.next7DaysHours)
        content.storeLocatorDetailsTakeMeThereButton.setOnClickListener {
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("${details.rawName}, ${details.address}")))
            mapIntent.setPackage("com.google.android.apps.maps")
            try {
                context.startActivity(mapIntent)
            } catch (ex: ActivityNotFoundException) {
                // Maps is not installed: open its page in the Play Store instead.
                val installMapIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.store_app_url, "com.google.android.apps.maps"))
                )
                installMapIntent.setPackage("com.android.vending")
                try {
                    context.startActivity(installMapIntent)
                } catch (e: ActivityNotFoundException) {
                    // Store app absent too; the tap opens nothing.
                }
            }
            analytics.trackEvent(parent.createAnalyticsActionDirections(details))
        }
        showContent(content.root, this, behavior)
    }

    /** The shadow fades in as the sheet rises above its collapsed height. */
    fun onSheetSlide(slideOffset: Float) {
        binding.storeLocatorBottomSheetShadow.alpha = slideOffset.coerceIn(0f, 1f)
    }

    /** A sheet swiped away drops the picked store. */
    fun onSheetStateChanged(newState: Int, viewModel: StoreLocatorDetailsViewModel, onHide: () -> Unit) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            viewModel.expandState.value = false
            onHide()
        }
    }

    companion object {
        /** Replaces what the sheet shows with [content]; a hidden sheet comes up collapsed. */
        @JvmStatic
        fun showContent(content: View, sheet: StoreLocatorDetailsBottomSheetView, behavior: BottomSheetBehavior<*>?) {
            val container = sheet.binding.storeLocatorBottomSheetContainer
            container.removeAllViews()
            container.addView(content)
            if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}

/*
 * A single Function1 whose caseId selects the behaviour and decides how target and the three extra
 * fields are cast. Case 0 takes a session id: it records the id on a DynamicInstallMonitor and
 * then either posts a fixed state or adds a status listener. Case 1 fills a fresh store-details
 * view from a StoreLocatorInfoModel and shows it in the bottom sheet. Its directions button is
 * itself a case 2 instance, which opens Google Maps directions, falls back to the Play Store and
 * tracks analytics. Every other caseId requests fine location permission.
 */
package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessBinding
import au.com.jalreto.permission.PermissionManager
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsBottomSheetView
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsContentServicesView
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragmentParent
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorSearchView
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import au.com.jalreto.ui.home.settings.storelocator.fuel.StoreLocatorDetailsContentFuelView
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A field of the wrong type for its case throws ClassCastException at the cast.
 */
class StoreLocatorLambda(
    val caseId: Int,
    val target: Any?,
    val extraC: Any?,
    val extraD: Any?,
    val extraE: Any?,
): Function1<Any?, Unit> {
    /**
     * caseId 2, and any caseId other than 0 and 1, expects p0 to be a View and goes to the View
     * overload.
     */
    override fun invoke(p0: Any?) {
        when (caseId) {
            2 -> invoke(p0 as View)
            0 -> {
                val sessionId = p0 as Int
                (target as DynamicInstallMonitor).sessionId = sessionId
                (target as DynamicInstallMonitor).status = (extraC as DynamicInstallManager).installMonitor
                // A session id of 0 posts a fixed state at once, built with code 5, zero counts
                // and a one-element list holding extraE.
                if(sessionId == 0) {
                    (extraD as LoadingVisibilityObservable).value = LoadingVisibilityState.create(sessionId,
                        5,
                        0,
                        0L,
                        0L,
                        listOf(extraE as String),
                        emptyList()
                    )
                    // Throws IllegalStateException while extraD still has observers after that
                    // value. The message asks callers to remove them once the final value has been
                    // emitted.
                    check(!(extraD as LoadingVisibilityObservable).hasObservers()) { "This DynamicInstallMonitor will not emit any more status updates. You should remove all Observers after null has been emitted." }
                }
                else{
                    // A nonzero id registers a listener on the manager's installMonitor, built
                    // from the manager's context, the observable and this monitor.
                    val listener = DynamicInstallStatusListener((extraC as DynamicInstallManager).context, (extraD as LoadingVisibilityObservable), (target as DynamicInstallMonitor))
                    (extraC as DynamicInstallManager).installMonitor.addListener(listener)
                }
            }
            1 -> {
                // p0 may be null. Then the logo is cleared, distance and phone show fallback
                // strings, fuel and services are hidden, and name, address and open time are set
                // to null.
                val infoModel = p0 as StoreLocatorInfoModel?
                val detailsContent = StoreLocatorDetailsContent(
                    (target as StoreLocatorDetailsBottomSheetView).context, null
                )
                val fragmentParent = extraD as StoreLocatorFragmentParent?
                val analytics = extraE as Analytics

                val sheetBehaviour = (extraC as BottomSheetBehavior<*>)
                // DispatchLambda3 case 29 wraps the sheet behaviour and is handed to the hours
                // arrow's click handler below.
                val changeHousHeight = DispatchLambda3(sheetBehaviour, 29)

                // The details-shown event is tracked only when both the model and the fragment
                // parent are present.
                if (infoModel != null && fragmentParent != null) {
                    analytics.track(fragmentParent.createAnalyticsActionDetails(infoModel))
                }

                val binding: LayoutStoreLocatorDetailsSuccessBinding = detailsContent.binding
                val logo: SvImageView = binding.storeLocatorDetailsLogo
                if (infoModel != null) {
                    ViewBindingAdapter.loadImage(logo, infoModel.logo)
                } else {
                    logo.setImageDrawable(null)
                }
                binding.storeLocatorDetailsName.text = infoModel?.name
                val distanceView: TextView = binding.storeLocatorDetailsDistance
                // Only null falls back to the resource string; an empty distance is shown as it
                // is.
                distanceView.text = infoModel?.distance ?: detailsContent.context.getString(2132018122)
                binding.storeLocatorDetailsAddress.text = infoModel?.address
                val phoneView: TextView = binding.storeLocatorDetailsPhone
                val phone = infoModel?.phone
                // Unlike distance, phone also falls back when blank, so "  " shows the fallback
                // string.
                phoneView.text = if (phone != null && !phone.isBlank()) phone else detailsContent.context.getString(2132018133)

                val fuelView: StoreLocatorDetailsContentFuelView = binding.storeLocatorDetailsFuel
                // Hidden when fuel is null or empty, yet setData still receives an empty list
                // instead of null.
                fuelView.visibility = if (infoModel?.fuel.isNullOrEmpty()) View.GONE else View.VISIBLE
                fuelView.setData(infoModel?.fuel ?: emptyList())

                val openTimeView: SvTextView = binding.storeLocatorDetailsOpenTime
                // alwaysOpen takes priority over openTime; with no model the text becomes null.
                openTimeView.text = if (infoModel != null && infoModel.alwaysOpen) openTimeView.context.getString(2132018130) else infoModel?.openTime

                // The hours arrow only opens the opening hours when they are not fixed
                val hoursArrow: View = binding.storeLocatorDetailsHoursArrow
                // Hidden when the store is always open or openTime equals a given resource string.
                // Otherwise a tap runs ContentActionLambda case 13 with the content and
                // changeHousHeight.
                if ((infoModel != null && infoModel.alwaysOpen) || infoModel?.openTime == hoursArrow.context.getString(2132018131)) {
                    hoursArrow.visibility = View.GONE
                } else {
                    ViewExtensions.onClick(hoursArrow, ContentActionLambda(13, detailsContent, changeHousHeight))
                }

                val takeMeThereButton: SvButton = binding.storeLocatorDetailsTakeMeThereButton
                // The new StoreLocatorLambda has caseId 2, so a tap reaches the View overload with
                // the model as target, the content as extraC, and the same parent and analytics.
                ViewExtensions.onClick(takeMeThereButton, StoreLocatorLambda(2, infoModel, detailsContent, fragmentParent, analytics))

                val servicesView: StoreLocatorDetailsContentServicesView = binding.storeLocatorDetailsServices
                servicesView.visibility = if (infoModel?.services.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Unlike fuel, services may receive null in setData.
                servicesView.setData(infoModel?.services)
                binding.storeLocatorDetailsStoreHours.setData(infoModel?.storeHours)

                // Runs last, once every view of the new content has been filled.
                StoreLocatorDetailsBottomSheetView.showContent(
                    detailsContent,
                    target as StoreLocatorDetailsBottomSheetView,
                    sheetBehaviour
                )
            }
            else -> invoke(p0 as View)
        }
    }
    /**
     * Reached from invoke(Any?) for caseId 2 and for every caseId other than 0 and 1; the view
     * argument itself is never read.
     */
    fun invoke(view: View){
        // caseId 2 opens directions. Any other caseId asks target, a PermissionManager, for fine
        // location and passes DispatchLambda case 6 built from the view model, fragment and search
        // view.
        when (caseId) {
            2 -> {
                // A null model makes the tap do nothing. Otherwise, if a fragment parent is
                // present, directions analytics are tracked after the launch attempt, whatever its
                // outcome.
                val data = (target as StoreLocatorInfoModel?)
                data?.let { viewModels ->
                    val locationString = "${viewModels.name} ${viewModels.address}"

                    try {
                        // The destination is name and address joined by one space and URL-encoded
                        // into daddr. For example, "A" and "B St" give daddr=A%20B%20St.
                        val mapIntent =
                            Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?&daddr=${Uri.encode(locationString)}"))
                        // Pinning the package makes startActivity throw ActivityNotFoundException
                        // when that app is absent, which leads to the fallback below.
                        mapIntent.setPackage("com.google.android.apps.maps")

                        (extraC as StoreLocatorDetailsContent).context.startActivity(mapIntent)
                    } catch (ex: ActivityNotFoundException) {
                        // Maps is not installed: open its page in the Play Store instead
                        val installMapIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse((extraC as StoreLocatorDetailsContent).context.getString(2132017950, "com.google.android.apps.maps"))
                        )
                        // The store link comes from a format resource filled in with the maps
                        // package name.
                        installMapIntent.setPackage("com.android.vending")

                        try {
                            (extraC as StoreLocatorDetailsContent).context.startActivity(installMapIntent)
                        } catch (e: ActivityNotFoundException) {
                            // Store app absent too; the tap opens nothing.
                        }
                    }
                    (extraD as StoreLocatorFragmentParent?)?.let { fragmentParent ->
                        (extraE as Analytics).track(fragmentParent.createAnalyticsActionDirections(viewModels))
                    }
                }
            }
            else -> (target as PermissionManager).requestPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                DispatchLambda(6, (extraC as StoreLocatorViewModel), (extraD as Fragment), (extraE as StoreLocatorSearchView))
            )
        }
    }
}

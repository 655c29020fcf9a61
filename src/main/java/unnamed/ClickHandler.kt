/*
 * One click listener serving several screens: the integer type picks a branch in onClick, and the
 * two untyped slots are cast to the objects that branch expects. Branches launch a lifecycle-bound
 * dialog action, toggle single selection in a fuel-type list, store the chosen fuel type and close
 * its dialog, open a web page, hand an offer to a callback, or run a wrapped listener and dismiss
 * a snackbar. A type paired with the wrong arguments fails with a ClassCastException only when
 * clicked.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import au.com.jalreto.databinding.LayoutFuelTypeBinding
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.fuels.FuelPriceFragment
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment
import au.com.jalreto.ui.home.offers.OffersAdapter
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorSearchView
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import au.com.jalreto.ui.start.termsconds.TermsCondFragment

/**
 * Shared click listener; [type] selects which screen's handler runs.
 */
class ClickHandler(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : View.OnClickListener {

    /**
     * The fragment goes into first and the dialog into second, the order branch 3 casts them in.
     */
    constructor(dialog: CustomDialogFragment, fragment: McoRegistrationFragment) : this(3, fragment, dialog)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = first as FuelPriceFragment
                val dialog = second as CustomDialogFragment
                LifecycleScopes.of(fragment).launchWhenActive(FuelPriceDialogAction(fragment, dialog, null))
            }
            1 -> {
                val binding = first as LayoutFuelTypeBinding
                val adapter = second as FuelTypeAdapter
                // The row position comes from the root view's tag, so a missing or non-Int tag
                // throws here.
                val position = binding.root.tag as Int
                // Gives -1 when no item is checked yet.
                val checkedIndex = adapter.differ.currentList.indexOfFirst { (it as FuelType).isChecked }
                // Clicking the already checked row changes nothing but still forwards the click
                // below.
                if (position != checkedIndex) {
                    val differ = adapter.differ
                    // Example: with item 1 checked and row 3 clicked, item 1 is cleared and
                    // redrawn, then item 3 is checked and redrawn.
                    if (checkedIndex >= 0) {
                        (differ.currentList[checkedIndex] as FuelType).isChecked = false
                        adapter.notifyItemChanged(checkedIndex)
                    }
                    (differ.currentList[position] as FuelType).isChecked = true
                    adapter.notifyItemChanged(position)
                }
                // In FuelTypeFragment this listener is a type 2 handler, so a selection is saved
                // right after it changes.
                adapter.itemClickListener?.onClick(view)
            }
            2 -> {
                val fragment = first as FuelTypeFragment
                val adapter = second as FuelTypeAdapter
                val viewModel = fragment.viewModel
                // The call to first throws NoSuchElementException if no item is checked.
                val fuelType = adapter.differ.currentList.first { (it as FuelType).isChecked } as FuelType
                viewModel.mutableSelectedFuelType.value = fuelType
                // The key is read back through selectedFuelType; the !! throws if that value is
                // null.
                val key = (viewModel.selectedFuelType.value!! as FuelType).key
                (viewModel.preferences as AppPreferences).putValue(key, "default_fuel_type")
                // Unlike dismiss, this does not throw if the fragment's state has already been
                // saved.
                fragment.dismissAllowingStateLoss()
            }
            3 -> {
                val dialog = second as CustomDialogFragment
                val fragment = first as McoRegistrationFragment
                // The dialog closes before the link is handed to whatever app handles ACTION_VIEW.
                dialog.dismiss()
                fragment.requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.convenience.example/payandgo")
                    )
                )
            }
            // first is a callback taking an Offer, and second is the offer it receives.
            4 -> (first as (Offer) -> Unit).invoke(second as Offer)
            8 -> {
                val fragment = first as VelocityFragment
                val dialog = second as CustomDialogFragment
                LifecycleScopes.of(fragment).launchWhenActive(VelocityDialogAction(dialog, null))
            }
            else -> {
                val bar = first as com.google.android.material.snackbar.Snackbar
                val listener = second as View.OnClickListener
                listener.onClick(view)
                bar.dismiss()
            }
        }
    }
}

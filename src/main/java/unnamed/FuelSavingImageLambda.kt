/*
 * Shows a pulse loader on the dialog's pump image, using the black_20 colour resolved against the
 * activity's theme.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.ui.home.fuels.FuelSavingDialogFragment

fun FuelSavingDialogFragment.applyFuelSavingImage() {

        val pulseLoaderDrawable = PulseLoaderDrawable(activity, resources.getColor(R.color.black_20, activity?.theme))
        viewBinding.fuelSavePumpImage.setImageDrawable(pulseLoaderDrawable)

    }

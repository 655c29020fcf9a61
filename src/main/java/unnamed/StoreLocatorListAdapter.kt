/*
 * Shows one of two lists in a RecyclerView from the same untyped items: in mode 0 each item is a
 * CharSequence shown as a service name; otherwise each item is a FuelPrice bound to a fuel row
 * with an image, dimming and a digit-by-digit price. The mode decides both the holder built in
 * onCreateViewHolder and the cast made in onBindViewHolder, so items must match the mode or the
 * casts throw.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessFuelElementBinding
import au.com.jalreto.databinding.LayoutStoreLocatorServicesItemBinding
import au.com.jalreto.domain.models.fuels.FuelPrice

// Mode 0 lists store services, any other mode lists fuel prices.
class StoreLocatorListAdapter(private val items: List<*>, private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Both branches count every item, so the count does not depend on the mode.
        return when (mode) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            // The holder is the LocatorServicesViewHolder made for mode 0, and the item at this
            // position must be a CharSequence.
            0 -> {
                (holder as LocatorServicesViewHolder).binding.storeService.text = items[position] as CharSequence
            }
            else -> {
                val fuelHolder = holder as FuelElementViewHolder
                fuelHolder.binding.bind(items[position] as FuelPrice, fuelHolder.context)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                LocatorServicesViewHolder(
                    LayoutStoreLocatorServicesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                FuelElementViewHolder(
                    LayoutStoreLocatorDetailsSuccessFuelElementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    private fun LayoutStoreLocatorDetailsSuccessFuelElementBinding.bind(fuelPrice: FuelPrice, context: Context) {
        // Rows with an incomplete price are drawn at 30% opacity.
        root.alpha = if (AppHelpers.isPriceIncomplete(fuelPrice)) 0.3f else 1f
        storeLocatorDetailsFuelTypeText.text = fuelPrice.name
        val imageUrl = fuelPrice.imageUrl
        if (imageUrl == null) {
            storeLocatorDetailsFuelTypeImage.visibility = View.GONE
        } else {
            loadImage(imageUrl, null, null, storeLocatorDetailsFuelTypeImage, null, ImageViewCallback(storeLocatorDetailsFuelTypeImage, 1))
        }

        val price = fuelPrice.price
        if (!AppHelpers.isPriceIncomplete(fuelPrice) && price != null) {
            // Each field takes one decimal digit of price: for example, 1859 gives 1, 8, 5 and 9,
            // and % 10 keeps every field to a single digit.
            val priceStringDollars = price / 1000 % 10
            val priceStringTensOfCents = price / 100 % 10
            val priceStringCents = price / 10 % 10
            val priceStringFractionOfCents = price % 10
            storeLocatorDetailsFuelPriceDollars.text = priceStringDollars.toString()
            storeLocatorDetailsFuelPriceTensOfCents.text = priceStringTensOfCents.toString()
            storeLocatorDetailsFuelPriceCents.text = priceStringCents.toString()
            storeLocatorDetailsFuelPriceFractionOfCents.text = priceStringFractionOfCents.toString()
            // Turning the digit into a string and back gives the same number, so the dollars digit
            // turns grey exactly when it is 0; for example, 859 gives 0.
            val color = if (priceStringDollars.toString().toIntOrNull() == 0) R.color.cloudy_grey else R.color.black

            storeLocatorDetailsFuelPriceDollars.setTextColor(context.getColor(color))
        } else {
            storeLocatorDetailsFuelPriceDollars.setText(R.string.hyphen)
            storeLocatorDetailsFuelPriceTensOfCents.setText(R.string.hyphen)
            storeLocatorDetailsFuelPriceCents.setText(R.string.hyphen)
            storeLocatorDetailsFuelPriceFractionOfCents.setText(R.string.hyphen)
            // The dollars colour is reset to black because a recycled row may still be grey from
            // an earlier bind.
            storeLocatorDetailsFuelPriceDollars.setTextColor(context.getColor(R.color.black))
        }
    }
}

package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.jalreto.databinding.ViewActivatedRewardItemBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer

/**
 * One activated reward: its title, detail and expiry (bound by the layout); a tap on the card or
 * its info icon hands the reward to the listener.
 */
class ActivatedRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ViewActivatedRewardItemBinding = ViewActivatedRewardItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(offer: Offer, onCardClickListener: (Offer) -> Unit) {
        binding.offer = offer as? GenericOffer
        binding.executePendingBindings()
        binding.viewActivatedRewardItemCard.setOnClickListener { onCardClickListener(offer) }
        binding.viewActivatedRewardItemInfo.setOnClickListener { onCardClickListener(offer) }
    }
}

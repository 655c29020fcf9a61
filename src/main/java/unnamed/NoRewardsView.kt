package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.jalreto.databinding.ViewNoRewardsBinding

/**
 * The row shown when there is no activated reward.
 */
class NoRewardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ViewNoRewardsBinding = ViewNoRewardsBinding.inflate(LayoutInflater.from(context), this, true)
}

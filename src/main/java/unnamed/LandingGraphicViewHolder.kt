/*
 * Holds the view binding for one landing graphic page in a RecyclerView. It binds no data itself
 * and exposes view type 0.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.ViewLandingGraphicPageBinding

class LandingGraphicViewHolder(
    private val binding: ViewLandingGraphicPageBinding,
    private val context: Context

) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}

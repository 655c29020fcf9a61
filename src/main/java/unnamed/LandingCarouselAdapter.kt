package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.ViewLandingGraphicPageBinding
import au.com.jalreto.ui.start.landing.models.LandingGraphicPageViewState

/**
 * The landing carousel's pages: one graphic with its title each, in the order given.
 */
class LandingCarouselAdapter(
    context: Context,
    private val pages: List<LandingGraphicPageViewState>
) : RecyclerView.Adapter<LandingCarouselAdapter.PageViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    class PageViewHolder(val binding: ViewLandingGraphicPageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(ViewLandingGraphicPageBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages[position]
        holder.binding.landingPageGraphic.setImageResource(page.imgRes)
        holder.binding.landingPageTitle.text = page.title
    }

    override fun getItemCount(): Int = pages.size
}

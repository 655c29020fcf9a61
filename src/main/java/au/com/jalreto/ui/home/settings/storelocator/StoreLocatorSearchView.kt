package au.com.jalreto.ui.home.settings.storelocator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutStoreLocatorSearchViewBinding
import unnamed.DataBinderMapperHolder
import unnamed.StoreSearchAdapter

/**
 * View for the store locator's search input and its results list.
 */
class StoreLocatorSearchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    /**
     * Adapter for the search results list.
     */
    var searchListAdapter: StoreSearchAdapter? = null

    /**
     * Binding object for the store locator search view.
     */
    val binding =
        DataBinderMapperHolder.inflate<LayoutStoreLocatorSearchViewBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_store_locator_search_view,
            this,
            true,
        )

    /**
     * A RecyclerView lays out nothing without a layout manager. The adapter is attached later by
     * the fragment, once per view.
     */
    init {
        // Set up the RecyclerView
        binding.storeLocatorSearchListItems.layoutManager =
            LinearLayoutManager(context)
    }
}

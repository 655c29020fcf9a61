package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R
import au.com.jalreto.domain.models.storelocator.StoreLocation

/**
 * The store locator's search results; a tap on a row picks that store.
 */
class StoreSearchAdapter(private val viewModel: StoreLocatorSearchViewModel) :
    ListAdapter<StoreLocation, StoreSearchAdapter.ResultViewHolder>(DIFF) {

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.searchResultTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_locator_search_item, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val store = getItem(position)
        holder.title.text = store.storeId
        holder.itemView.setOnClickListener { viewModel.selectStore(store.storeId) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<StoreLocation>() {
            override fun areItemsTheSame(oldItem: StoreLocation, newItem: StoreLocation) = oldItem.storeId == newItem.storeId
            override fun areContentsTheSame(oldItem: StoreLocation, newItem: StoreLocation) = oldItem == newItem
        }
    }
}

/*
 * Holds the view binding for one store locator search row.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.StoreLocatorSearchItemBinding

class StoreLocatorSearchViewHolder(val searchItemBinding: StoreLocatorSearchItemBinding) : RecyclerView.ViewHolder(searchItemBinding.root)

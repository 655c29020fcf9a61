/*
 * Recycler holder that keeps a services item binding and uses its root view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import au.com.jalreto.databinding.LayoutStoreLocatorServicesItemBinding

class LocatorServicesViewHolder(
    val binding: LayoutStoreLocatorServicesItemBinding
) : RecyclerView.ViewHolder(binding.root)

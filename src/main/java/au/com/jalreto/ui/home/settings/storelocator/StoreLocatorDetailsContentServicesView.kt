package au.com.jalreto.ui.home.settings.storelocator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessServicesBinding
import unnamed.DataBinderMapperHolder
import unnamed.StoreLocatorListAdapter

/**
 * The services list of the store details: one row per service label.
 */
class StoreLocatorDetailsContentServicesView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    val binding: LayoutStoreLocatorDetailsSuccessServicesBinding =
        DataBinderMapperHolder.inflate(
            LayoutInflater.from(context), R.layout.layout_store_locator_details_success_services, this, true
        )

    init {
        binding.storeLocatorDetailsServicesList.layoutManager = LinearLayoutManager(context)
    }

    /** Each item is a service label (a CharSequence). */
    fun setData(services: List<Any>?) {
        binding.storeLocatorDetailsServicesList.adapter = StoreLocatorListAdapter(services.orEmpty(), 0)
    }
}

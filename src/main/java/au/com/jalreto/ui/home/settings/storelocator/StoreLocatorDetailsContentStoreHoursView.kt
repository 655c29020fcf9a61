package au.com.jalreto.ui.home.settings.storelocator

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessStoreHoursBinding
import au.com.jalreto.domain.models.storelocator.StoreHours
import unnamed.DataBinderMapperHolder

/**
 * The week's opening hours of the store details: day names in one column, hours in the other,
 * today in bold.
 */
class StoreLocatorDetailsContentStoreHoursView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    val binding: LayoutStoreLocatorDetailsSuccessStoreHoursBinding =
        DataBinderMapperHolder.inflate(
            LayoutInflater.from(context), R.layout.layout_store_locator_details_success_store_hours, this, true
        )

    fun setData(hours: List<Any>?) {
        val days = binding.storeLocatorDetailsHoursWeekdayList
        val opening = binding.storeLocatorDetailsOpeningHoursList
        days.removeAllViews()
        opening.removeAllViews()
        hours.orEmpty().filterIsInstance<StoreHours>().sortedBy { it.order }.forEach { day ->
            val style = if (day.isToday) Typeface.BOLD else Typeface.NORMAL
            days.addView(TextView(context).apply { text = day.day; setTypeface(typeface, style) })
            opening.addView(TextView(context).apply { text = day.open; setTypeface(typeface, style) })
        }
    }
}

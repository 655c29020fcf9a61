/*
 * A frame that shows a system alert's title and message with a close button. It keeps its inflated
 * binding so those texts and the close callback can be set after construction.
 */
package au.com.jalreto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.jalreto.databinding.SystemAlertViewBinding
import unnamed.DataBinderMapperHolder
import unnamed.setClickListener
import au.com.jalreto.R

class SystemAlertView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val binding: SystemAlertViewBinding

    init {
        binding = DataBinderMapperHolder.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.system_alert_view,
            this,
            true
        )
        // Being clickable, the frame consumes taps on its blank areas so they do not reach views
        // behind the alert.
        isClickable = true
    }

    fun setSystemAlertMessage(message: String) {
        binding.systemAlertMessage.text = message
    }

    fun setSystemAlertTitle(title: String) {
        binding.systemAlertTitle.text = title
    }

    fun setCloseBtnListener(onCloseClickListener: () -> Unit) {
        binding.systemAlertCloseBtn.setClickListener {
            onCloseClickListener.invoke()
        }
    }
}

/*
 * RecyclerView holder that looks up its R.id.textView_text view once, when the holder is created.
 */
package unnamed

import android.view.View
import au.com.jalreto.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val textView: TextView = rootView.findViewById(R.id.textView_text)
}

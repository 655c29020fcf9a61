/*
 * Holds the view binding for one PAP amount row in a RecyclerView and keeps the root view's
 * Context.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.LayoutPapAmountItemBinding

public class PapAmountItemViewHolder(public val binding: LayoutPapAmountItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
   public val context: Context = binding.getRoot().getContext()
}

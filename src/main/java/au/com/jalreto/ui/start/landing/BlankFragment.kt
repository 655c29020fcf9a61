/*
 * Empty fragment recorded as the "Authenticated Landing" screen. Its layout defaults to
 * fragment_blank but can be replaced through the constructor argument, which layoutId returns.
 */
package au.com.jalreto.ui.start.landing

import androidx.databinding.ViewDataBinding
import au.com.jalreto.R
import au.com.jalreto.ui.base.BaseFragment

class BlankFragment(
        val layoutRes: Int = R.layout.fragment_blank
) : BaseFragment<ViewDataBinding>() {

    override val layoutId get() = layoutRes

    override val screenName = "Authenticated Landing"
}

/*
 * Supplies the fragment's viewModelFactory when invoked; the type 0 branch and the branch for
 * every other type return the same factory.
 */
package unnamed

import au.com.jalreto.ui.home.mco.McoPapErrorFragment

class McoPapErrorDataLambda(private val fragment: McoPapErrorFragment, private val type: Int) : Function0<ViewModelFactory2> {
    override fun invoke(): ViewModelFactory2 {
        return when (this.type)
            {
            0 -> {
                    this.fragment.viewModelFactory
            }
            else -> {
                    this.fragment.viewModelFactory
            }
        }
    }
}

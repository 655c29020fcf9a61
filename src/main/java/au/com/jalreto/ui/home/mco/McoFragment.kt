/*
 * Fragment screen that hands its base class the fragment_mco layout and the analytics screen name
 * "MCO". Its view creation and destruction overrides only call through to the base class, so they
 * add nothing to the base behaviour.
 */
package au.com.jalreto.ui.home.mco

import android.os.Bundle
import android.view.View

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoBinding

import unnamed.BaseFragment
import unnamed.ErrorManager
import unnamed.TagsKeeper
import unnamed.UiDelegate

class McoFragment(
    errorManager: ErrorManager,
    uiDelegate: UiDelegate?,
    tagsKeeper: TagsKeeper<Any>?
) : BaseFragment<FragmentMcoBinding>(errorManager, uiDelegate, tagsKeeper) {

    override val layoutId: Int
        get() = R.layout.fragment_mco

    override val analyticScreenName: String
        get() = "MCO"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

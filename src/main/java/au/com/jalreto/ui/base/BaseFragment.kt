/*
 * Base fragment that inflates a data-binding layout from layoutId, ties it to the view lifecycle
 * and drops it when the view is destroyed. onAttach runs the injectFromContext hook and then
 * registers the shared AnalyticObserver, which onDetach removes again. onCreate runs
 * onBeforeCreate ahead of super.onCreate.
 */
package au.com.jalreto.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.analytics.AnalyticObserver

abstract class BaseFragment<VIEW : ViewDataBinding> : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView, and only when layoutId is positive;
     * reading it outside that window throws NullPointerException.
     */
    val binding: VIEW
        get() = _binding!!

    open val navController: NavController by lazy {
        NavHostFragment.findNavController(this)
    }

    private var _binding: VIEW? = null

    abstract val screenName: String?

    /**
     * <p>Event that is triggered before the Fragment is created</p>
     * <p>Override this method to do something immediately before the Fragment is created in the onCreate method of the Fragment</p>
     */
    open fun onBeforeCreate(savedInstanceState: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so subclasses can set things up, such as a fragment factory,
        // before restored child fragments are recreated.
        onBeforeCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId > 0) {
            _binding = DataBindingUtil.inflate<VIEW>(inflater, layoutId, container, false)
            _binding?.lifecycleOwner = viewLifecycleOwner
            _binding?.root
        } else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Clearing the lifecycle owner and the reference lets the old view hierarchy be released
        // while the fragment itself stays alive.
        _binding?.lifecycleOwner = null
        _binding = null
        super.onDestroyView()
        onViewDestroyed()
    }

    open fun onViewDestroyed() = Unit

    override fun onResume() {
        super.onResume()
    }

    override fun onDetach() {
        super.onDetach()
        AnalyticObserver.instance?.let { lifecycle.removeObserver(it) }
    }

    override fun onAttach(context: Context) {
        injectFromContext(context)
        super.onAttach(context)
        AnalyticObserver.instance?.let { lifecycle.addObserver(it) }
    }

    @get:LayoutRes
    abstract val layoutId: Int

    open fun onReady() = Unit

    open fun injectFromContext(context: Context) = Unit
}

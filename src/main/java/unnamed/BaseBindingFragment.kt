/*
 * Gives screens a base that inflates their data-binding layout, ties it to the view lifecycle and
 * releases it when the view is destroyed. The nullable backing field holds the binding only from
 * onCreateView to onDestroyView, and the public getter throws outside that span. Subclasses can
 * run hooks before the platform attach and create steps. An analytics observer from
 * AnalyticObserver is added to the fragment lifecycle on attach and removed on detach. A helper
 * checks a Google Play services status code and shows the platform's error dialog when it is not a
 * success.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import au.com.jalreto.analytics.AnalyticObserver
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import androidx.databinding.DataBindingUtil

/**
 * Base fragment that contains a ViewBinding
 */
abstract class BaseBindingFragment<VIEW: ViewDataBinding> : Fragment() {

    abstract val layoutId: Int

    abstract val analyticScreenName: String

    private var _viewBinding: VIEW? = null
    /**
     * Throws if read before onCreateView, after onDestroyView, or at any time when layoutId is 0,
     * since no binding is created then.
     */
    val viewBinding: VIEW
        get() = _viewBinding!!

    /**
     * The binding as the screen's own binding class; throws ClassCastException for another class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = viewBinding as T

    /**
     * Delegate of the hosting activity
     */
    val delegate: ActivityScope
        get() = (requireActivity() as InjectableActivity).delegate

    /**
     * Base activity
     */
    val baseActivity: InjectableActivity?
        get() = (activity as? InjectableActivity)?.takeIf { isAdded }

    /**
     * Function to validate google play result
     */
    fun checkGooglePlayConnectionResult(connectionResult: Int): Boolean = when (connectionResult) {
        // Any other code shows the Play services error dialog for this activity, logs the error
        // text and yields false.
        ConnectionResult.SUCCESS -> true

        else -> with(GoogleApiAvailability.getInstance()){
            showErrorDialogFragment(requireActivity(), connectionResult, GOOGLE_RESULT_REQUIREMENT) // Resolve the error
            logWarning(getErrorString(connectionResult))
            false
        }

    }

    private companion object {
        const val GOOGLE_RESULT_REQUIREMENT = 6061
    }

    /**
     * Allow override to provide base fragment functions
     */
    open fun onPreAttach(context: Context) {

    }

    open fun onPreCreate(savedInstanceState: Bundle?) {

    }

    override fun onAttach(context: Context) {
        // The hook runs before super.onAttach, so overrides see the fragment before the platform
        // attach work.
        onPreAttach(context)
        super.onAttach(context)

        // Added here and removed in onDetach, so the observer is registered only while the
        // fragment is attached.
        AnalyticObserver.instance?.also(lifecycle::addObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return when (layoutId) {
            // A layoutId of 0 skips inflation, leaving the binding null and the view to the base
            // Fragment.
            0 -> super.onCreateView(inflater, container, savedInstanceState)
            else -> {
                _viewBinding = DataBindingUtil.inflate<VIEW>(inflater, layoutId, container, false)
                _viewBinding?.apply {
                    // Binding to the view lifecycle rather than the fragment's stops bound
                    // observers when the view is destroyed.
                    lifecycleOwner = viewLifecycleOwner
                }?.root
            }
        }
    }

    override fun onDestroyView() {
        // Unbinding and clearing the owner before dropping the reference keeps the binding from
        // holding the destroyed view tree.
        _viewBinding?.unbind()
        _viewBinding?.lifecycleOwner = null
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        AnalyticObserver.instance?.also(lifecycle::removeObserver)
    }
}

/**
 * Writes a warning to the log under this file's tag.
 */
private fun logWarning(message: String) {
    Log.w("BaseBindingFragment", message)
}

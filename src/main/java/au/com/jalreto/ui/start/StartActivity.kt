/*
 * Gates app start on Google Play Services being available, then routes the user by remote config
 * and sign-in state. If the check fails, a non-cancelable dialog either launches the resolution
 * activity or finishes the app. When that activity returns, onActivityResult runs the check again
 * and registers the observers. Remote config events feed checkSignedIn, whose answer picks the
 * main or authentication navigation graph. A new intent can reset the authentication graph or turn
 * URI query parameters into a deep-link navigation from the blank screen.
 */
package au.com.jalreto.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.exceptions.SSLException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.internal.ConnectionErrorMessages
import timber.log.Timber
import unnamed.ActivityStartBinding
import unnamed.BaseActivity
import unnamed.BlankFragmentDirections
import unnamed.MainGraphDirections
import unnamed.Resource
import unnamed.StartActivityViewModel
import unnamed.contentView
import unnamed.handleForceUpdateError

class StartActivity : BaseActivity() {

    companion object {
        /**
         * Matched in onActivityResult so the check and the observers run again once the resolution
         * activity returns.
         */
        private const val REQUEST_CODE_RECOVERABLE = 6061
    }

    private val viewModel: StartActivityViewModel by viewModels { viewModelFactory() }

    private val viewBinding: ActivityStartBinding by contentView(R.layout.activity_start)
    private val navController: NavController by lazy { findNavController(R.id.nav_host) }

    private val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    /**
     * Set only by a Success event that carries data; whether it is set decides if a later error
     * still lets the start go on.
     */
    private var remoteConfig: RemoteConfig? = null
    /**
     * Kept so that a later passing check can dismiss the dialog left by an earlier failed one.
     */
    private var alertDialog: AlertDialog? = null

    private fun observeViewModel() {
        if (checkPlayServices()) {
            // Success only stores the config; Completed and most errors trigger the sign-in check,
            // whose answer arrives through signedInState below.
            viewModel.remoteConfigState.observe(this, Observer { event ->
                when (event) {
                    is Resource.Success -> {
                        // A Success with null data leaves any earlier config in place.
                        event.data?.let { remoteConfig = it }
                    }
                    is Resource.Completed -> viewModel.checkSignedIn()
                    is Resource.Error -> {
                        val error = event.error
                        // An SSL error shows its message and finishes the activity. The checks
                        // below do not run for it.
                        if (error is SSLException) {
                            errorHandler().let {
                                it.showError(it.getErrorMessage(error), doFinish = true)
                            }
                            return@Observer
                        }
                        // with a loaded config the start goes on unless the error asks for a forced update
                        if (remoteConfig != null && !error.handleForceUpdateError()) {
                            viewModel.checkSignedIn()
                        } else {
                            errorHandler().let { it.handleError(error!!) }
                        }
                    }
                }
            })

            // True sets the main graph and opens the landing page; false sets the authentication
            // graph and clears the activity's intent so getIntent returns null.
            viewModel.signedInState.observe(this, Observer { isSignedIn ->
                if (isSignedIn) {
                    // The landing action comes from the main graph's directions, so that graph is
                    // set before navigate runs.
                    navController.setGraph(R.navigation.main, null)

                    navController.navigate(MainGraphDirections.actionGlobalLandingPage())
                } else {
                    navController.setGraph(R.navigation.authentication, null)
                    setIntent(null)
                }
            })
        }
    }

    private fun checkPlayServices(): Boolean {
        // Any result other than SUCCESS, such as a missing or outdated install, counts as
        // unavailable and shows the dialog.
        val result = apiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        return if (result != ConnectionResult.SUCCESS) {
            val googlePlayServicesDialog = apiAvailability.getErrorResolutionIntent(this, result, null)

            // For a recoverable error the button starts the resolution intent under
            // REQUEST_CODE_RECOVERABLE; otherwise the button can only close the activity.
            val positiveClickHandler = if (apiAvailability.isUserRecoverableError(result)) {
                DialogClickHandler { startActivityForResult(googlePlayServicesDialog, REQUEST_CODE_RECOVERABLE) }
            } else {
                DialogClickHandler { finish() }
            }

            val errorMessage = ConnectionErrorMessages.getErrorMessage(this, result)

            AlertDialog.Builder(this).apply {
                setTitle(ConnectionErrorMessages.getErrorTitle(this@StartActivity, result))
                setMessage(errorMessage)
                setPositiveButton(ConnectionErrorMessages.getErrorDialogButtonMessage(this@StartActivity, result), positiveClickHandler)
                // The back key and outside taps cannot close the dialog, so the user has to take
                // the button's action.
                setCancelable(false)
            }.let {
                alertDialog = it.show()
            }

            Timber.e("Google Play Services API (" + apiAvailability.getErrorString(result) + "): " + errorMessage)
            // A false result leaves observeViewModel with no observers, so start-up waits until
            // the resolution returns.
            false
        } else {
            // This runs on a passing check, for example after a successful resolution, and closes
            // the dialog if it is still showing.
            alertDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Other request codes are passed to super only.
            REQUEST_CODE_RECOVERABLE -> observeViewModel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the delegate here runs it with the start layout before any observer uses
        // navController, which needs the nav_host view to exist.
        viewBinding
        observeViewModel()
    }

    override fun onDestroy() {
        viewModel.signedInState.removeObservers(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent?.let { handleIntent(it) }
    }

    override fun getNavHostFragment(): NavHostFragment {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host)
        // The cast throws if nav_host is missing or holds another fragment type.
        return fragment as NavHostFragment
    }

    /**
     * For example, a URI ending in ?action=open&data=42 navigates with "open" and "42". Without
     * action nothing happens, and a missing data is passed as null.
     */
    private fun handleIntentData(intent: Intent) {
        intent.data?.let { uri ->
            val action = uri.getQueryParameter("action")
            val data = uri.getQueryParameter("data")

            action?.let {
                val direction = BlankFragmentDirections.actionDeepLink(it, data)
                navController.navigate(direction)
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // The second check reads currentDestination again, so it sees the destination that results
        // from any reset.
        if (navController.currentDestination?.id == R.id.authenticationFragment) {
            // a new intent on the authentication screen restarts the authentication graph
            navController.setGraph(R.navigation.authentication, null)
        }

        if (navController.currentDestination?.id == R.id.blankFragment) {
            handleIntentData(intent)
        }
    }
}

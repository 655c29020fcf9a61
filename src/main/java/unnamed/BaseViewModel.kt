package unnamed

import android.view.View
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models: the loading indicator's visibility and, for view models built
 * with the preferences, the record of which runtime permissions were already asked for.
 */
abstract class BaseViewModel() : ViewModel() {

    /**
     * Visibility of the screen's loading indicator (View.GONE until loading starts). Bindings read
     * it as a field.
     */
    @JvmField
    val loadingVisibility = LoadingVisibilityObservable(View.GONE)

    private var sharedPrefs: AppPreferences? = null

    /**
     * Set while the screen has location updates running (the permission is held and updates were
     * asked for); cleared when they stop.
     */
    var hasPermissions = false

    /**
     * The quick tour checker of view models built with one.
     */
    protected var quickTourChecker: QuickTourFeatureChecker? = null
        private set

    constructor(sharedPrefs: AppPreferences) : this() {
        this.sharedPrefs = sharedPrefs
    }

    constructor(quickTourChecker: QuickTourFeatureChecker) : this() {
        this.quickTourChecker = quickTourChecker
    }

    /**
     * Whether the permission was asked for before: the flag is kept in the preferences under the
     * permission's name. Throws NullPointerException in a view model built without preferences.
     */
    fun wasPermissionRequested(permission: String): Boolean =
        sharedPrefs!!.getBoolean(permission, false)

    /**
     * The screens call the same check under this name: once asked, a missing grant means the
     * permission was refused.
     */
    fun isPermissionGranted(permission: String): Boolean = wasPermissionRequested(permission)

    /**
     * Records that the permission has been asked for.
     */
    fun markPermissionRequested(permission: String) {
        sharedPrefs!!.putValue(true, permission)
    }
}

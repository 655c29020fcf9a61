package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import au.com.jalreto.ui.home.fuels.FuelsFragment

/**
 * The location disclosure asked for again from the permission path: due while the permission is
 * missing and the disclosure has not been accepted.
 */
object ProminentDisclosureSheet {

    fun shouldShow(context: Context): Boolean {
        // The app's preferences file, the one AppPreferences is stored in.
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            !prefs.getBoolean(Constants.PREFS_KEY_LOCATION_DISCLOSURE_SHOWN, false)
    }

    fun show(fragment: FuelsFragment) {
        fragment.showActionDialog()
    }
}

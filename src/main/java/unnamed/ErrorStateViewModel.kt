package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import au.com.jalreto.domain.models.errors.SvLogger

/**
 * The arguments of the full-screen error: the error to show, if any.
 */
data class ErrorStateViewModel(val error: SvLogger? = null) : NavArgs {

    /**
     * Shows the host's app bar again, or hides it while the screen must not show the barcode.
     */
    suspend fun toggleAppBar(fragment: Fragment, hideBarCode: Boolean = false) {
        val appBar = (fragment.activity as? AppCompatActivity)?.supportActionBar ?: return
        if (hideBarCode) appBar.hide() else appBar.show()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorStateViewModel {
            bundle.classLoader = ErrorStateViewModel::class.java.classLoader
            return ErrorStateViewModel(bundle.getParcelable("svError"))
        }
    }
}

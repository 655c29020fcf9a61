package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import au.com.jalreto.domain.models.errors.SvLogger

/**
 * The arguments of the error dialog: the error to show, if any.
 */
data class ErrorViewModel(val error: SvLogger? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorViewModel {
            bundle.classLoader = ErrorViewModel::class.java.classLoader
            return ErrorViewModel(bundle.getParcelable("svError"))
        }
    }
}

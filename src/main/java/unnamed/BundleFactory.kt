package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

object BundleFactory {

    /**
     * A bundle of the given key/value pairs.
     */
    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}

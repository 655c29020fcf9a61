package unnamed

import android.content.Context
import com.belnevio.MMEWrapper
import com.belnevio.MMEWrapperConfiguration

// Suspend body that starts the MME wrapper with the given configuration and returns its result.
internal suspend fun SuspendLambda_startMMEService(context: Context, config: MMEWrapperConfiguration): Any? =
    MMEWrapper.start(ContextUtils.resolveContext(context), config)

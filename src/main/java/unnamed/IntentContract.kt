package unnamed

import android.content.Intent

import androidx.activity.b

/**
 * getSynchronousResult returns null unless a subclass overrides it.
 */
public abstract class IntentContract{

  public abstract fun createIntent(context: b, input: Any?):Intent

  public abstract fun parseResult(resultCode: Int, intent: Intent?):Any?

  public open fun getSynchronousResult(context: b, input: Any?):CallableHolder? = null

}

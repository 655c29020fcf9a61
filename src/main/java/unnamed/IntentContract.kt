package unnamed

import android.content.Intent

import androidx.activity.ComponentActivity

/**
 * getSynchronousResult returns null unless a subclass overrides it.
 */
public abstract class IntentContract{

  public abstract fun createIntent(context: ComponentActivity, input: Any?):Intent

  public abstract fun parseResult(resultCode: Int, intent: Intent?):Any?

  public open fun getSynchronousResult(context: ComponentActivity, input: Any?):CallableHolder? = null

}

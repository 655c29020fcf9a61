/*
 * Abstract activity-result contract bound to ComponentActivity, with untyped input and output.
 * Unless a subclass overrides it, no synchronous result is offered.
 */
package unnamed

import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

public abstract class IntentContract{

  public abstract fun createIntent(context: ComponentActivity, input: Any?):Intent

  public abstract fun parseResult(resultCode: Int, intent: Intent?):Any?

  public open fun getSynchronousResult(context: ComponentActivity, input: Any?):ActivityResultContract.SynchronousResult<Any?>? = null

}

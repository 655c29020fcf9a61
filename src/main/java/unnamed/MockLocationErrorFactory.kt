/*
 * Turns a MockLocationException into an SvErrorApp for display and logging. When the cause's
 * message contains "PAP", it uses the PAP-specific title, message and button label; otherwise it
 * uses the general fake-location strings. It builds an alert message model with a single Dismiss
 * button and attaches it to the exception. It also puts the exception's message, used as a
 * reference id, into the log body.
 */
package unnamed

import android.content.Context
import au.com.jalreto.R
import au.com.jalreto.data.models.logs.SvLogLevelInfo
import au.com.jalreto.domain.models.errors.LogInfo
import au.com.jalreto.domain.models.errors.SvErrorApp
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.domain.models.messaging.CtaMessageModel
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.enums.MessageMode
import au.com.jalreto.exceptions.MockLocationException

internal class MockLocationErrorFactory(private val context: Context) : SvLogger.Factory<Throwable>{

   override fun get(title: String, throwable: Throwable): SvLogger {
      // Any throwable that is not a MockLocationException fails here with a ClassCastException.
      throwable as MockLocationException

      val referenceId = throwable.message
      // Requires both a cause and a cause message; if either is null, the !! throws.
      val isOnPapRequest = throwable.cause!!.message!!.contains("PAP")

      val title = context.getString(if (isOnPapRequest) R.string.error_title_pap_fake else R.string.error_title_fake)
      val message = context.getString(if (isOnPapRequest) R.string.error_message_pap_fake else R.string.error_message_fake)

      val okLabel = context.getString(if (isOnPapRequest) R.string.label_ok_pap else R.string.label_ok_close )

      val ctas = listOf(
         CtaMessageModel.Cta(0, okLabel, CtaAction.Dismiss)
      )

      val model = CtaMessageModel("", "GenericError", "Error", mode = MessageMode.Alert, title, message, "", ctas, emptyList(), null)

      // The exception returned as cause carries this alert model along with the logger.
      throwable.messagingModel = model //attach the messaging model

      val logInfo = LogInfo(title = "FakeLocation", level = SvLogLevelInfo, body = context.getString(R.string.error_message_log_fake, referenceId))
      return SvErrorApp(
         title =  title,
         message = message,
         cause = throwable,
         enableSuppression = true,
         logInfo = logInfo)
   }

}

/*
 * Turns an optional server call-to-action message and an HTTP status into an exception, choosing
 * the subtype from the message code. Unknown codes or a missing model fall back to the generic
 * base exception.
 */
package unnamed

import au.com.jalreto.data.models.messaging.SvCtaMessageModel
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.exceptions.ForceUpgradeException
import au.com.jalreto.exceptions.MaintenanceException
import au.com.jalreto.exceptions.SafeModeException

object CustomMessagingExceptionFactory {
    @JvmStatic
    fun createException(model: SvCtaMessageModel?, status: Int): CustomMessagingException {
        // This fresh Throwable is used only as the cause in the fallback case. The three matched
        // subtypes are built without it.
        val exception = Throwable()
        if (model != null) {
            // Codes are matched exactly and case-sensitively. For example, "maintenancemode"
            // matches none of the branches and falls through to the generic exception.
            when (model.code) {
                "MaintenanceMode" -> {
                    return MaintenanceException(
                        model.text,
                        messagingModel = model.toCtaMessageModel(),
                        httpErrorCode = status,
                    )
                }

                "ForceUpgrade" -> {
                    return ForceUpgradeException(
                        model.text,
                        messagingModel = model.toCtaMessageModel(),
                        httpErrorCode = status,
                    )
                }

                "SafeMode" -> {
                    return SafeModeException(
                        model.text,
                        messagingModel = model.toCtaMessageModel(),
                        httpErrorCode = status,
                    )
                }
            }
        }

        // This is reached with a null model or an unmatched code. A null model gives an empty
        // message and a null messaging model, while the status is still kept.
        return CustomMessagingException(
            model?.text ?: "",
            exception,
            model?.toCtaMessageModel(),
            status,
        )
    }
}

package unnamed

import au.com.jalreto.enums.InAppAction

/**
 * The when-mapping of PapNotificationHandler over InAppAction (by ordinal): 1 for a pay-at-pump
 * success, 2 for a failure, 0 for every other action.
 */
object PapNotificationWhenMappings {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = IntArray(InAppAction.values().size).apply {
        this[InAppAction.SHOW_PAP_SUCCESS.ordinal] = 1
        this[InAppAction.SHOW_PAP_FAILURE.ordinal] = 2
    }
}

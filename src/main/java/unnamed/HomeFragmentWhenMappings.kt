package unnamed

import au.com.jalreto.enums.InAppAction

/**
 * The groups HomeFragmentHandler sorts an intent's in-app action into, by the action's ordinal: 1 to
 * 5 the tab and fuel-savings actions, 6 and 7 pay at pump, 8 to 11 Grabango; 0 (any other action)
 * reads the intent as a link.
 */
object HomeFragmentWhenMappings {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = IntArray(InAppAction.values().size).apply {
        this[InAppAction.GOTO_OFFERS.ordinal] = 1
        this[InAppAction.GOTO_REWARDS.ordinal] = 2
        this[InAppAction.GOTO_FPL.ordinal] = 3
        this[InAppAction.GOTO_MCO.ordinal] = 4
        this[InAppAction.SHOW_FPL_SAVINGS.ordinal] = 5
        this[InAppAction.SHOW_PAP_START_FILLING.ordinal] = 6
        this[InAppAction.SHOW_PAP_DRIVE_AWAY.ordinal] = 7
        this[InAppAction.SHOW_GRABANGO_SUCCESS.ordinal] = 8
        this[InAppAction.SHOW_GRABANGO_FAILURE.ordinal] = 9
        this[InAppAction.SHOW_PRE_AUTH_GRABANGO_SUCCESS.ordinal] = 10
        this[InAppAction.SHOW_PRE_AUTH_GRABANGO_FAILURE.ordinal] = 11
    }
}

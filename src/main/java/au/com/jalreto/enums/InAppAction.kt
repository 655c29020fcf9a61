/*
 * Names in-app actions, each either a GOTO_ screen or a SHOW_ result, with UNKNOWN last; valueOf
 * needs the exact upper-case name.
 */
package au.com.jalreto.enums

enum class InAppAction {
    GOTO_OFFERS,
    GOTO_REWARDS,
    GOTO_FPL,
    GOTO_MCO,
    SHOW_FPL_SAVINGS,
    SHOW_TERMS_COND,
    SHOW_PAP_SUCCESS,
    SHOW_PAP_FAILURE,
    SHOW_PAP_START_FILLING,
    SHOW_PAP_DRIVE_AWAY,
    SHOW_GRABANGO_SUCCESS,
    SHOW_GRABANGO_FAILURE,
    SHOW_PRE_AUTH_GRABANGO_SUCCESS,
    SHOW_PRE_AUTH_GRABANGO_FAILURE,
    SHOW_GRABANGO_DELETED,
    UNKNOWN;
}

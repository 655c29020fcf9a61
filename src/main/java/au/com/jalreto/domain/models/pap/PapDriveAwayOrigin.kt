/*
 * Two fixed constants telling apart the two origins of a drive-away.
 */
package au.com.jalreto.domain.models.pap

enum class PapDriveAwayOrigin {
    START_FILLING,
    GLOBAL_NAVIGATION
}

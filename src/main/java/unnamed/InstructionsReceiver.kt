package unnamed

/**
 * The in-app broadcast receiver a screen hands its instructions to.
 */
typealias InstructionsReceiver = NotificationBroadcastReceiver

package unnamed

/**
 * Posts, broadcasts or stores each push, depending on its action.
 */
typealias NotificationDispatcher = PushNotificationManager

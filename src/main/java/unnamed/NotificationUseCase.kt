package unnamed

/**
 * Sends the push-notification status of this install to the API.
 */
typealias NotificationUseCase = NotificationStatusSyncUseCase

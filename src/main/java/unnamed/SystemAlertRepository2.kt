package unnamed

/**
 * The system alert repository under the name the home screen and its alert loader take it by.
 */
typealias SystemAlertRepository2 = SystemAlertRepository

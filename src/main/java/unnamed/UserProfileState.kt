package unnamed

/**
 * A profile row as the account screen's layout takes it.
 */
typealias UserProfileState = UserProfileViewModel

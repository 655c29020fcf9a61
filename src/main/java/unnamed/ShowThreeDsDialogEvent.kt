package unnamed

/**
 * The 3DS challenge's result handed to the React Native checkout: the 3DS payload message.
 */
typealias ShowThreeDsDialogEvent = ThreeDsPayload

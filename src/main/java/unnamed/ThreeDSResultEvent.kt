package unnamed

/** The 3DS challenge's result handed to the React Native shop: the 3DS payload message. */
typealias ThreeDSResultEvent = ThreeDsPayload

package unnamed

/**
 * The Firebase Remote Config client.
 */
typealias RemoteConfigClient = com.google.firebase.remoteconfig.FirebaseRemoteConfig

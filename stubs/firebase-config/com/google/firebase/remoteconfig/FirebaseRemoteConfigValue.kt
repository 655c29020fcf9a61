// Stand-in for Firebase Remote Config's value type (see FirebaseRemoteConfig.kt in this folder).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}

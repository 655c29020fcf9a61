// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves here. There is no Firebase project behind it: a fetch brings nothing new, so
// fetchAndActivate completes with false and every key reads as the library's static default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val activated = mutableMapOf<String, String>()

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = activated[key] ?: ""

    fun getBoolean(key: String): Boolean = activated[key]?.let { it == "true" || it == "1" } ?: false

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = activated.mapValues { FirebaseRemoteConfigValue(it.value) }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves:
// fetches nothing and answers with the defaults the app sets.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        var fetchTimeoutInSeconds: Long = 60L

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}

/*
 * Loads Firebase Remote Config: fetch applies defaults, then settings, then fetches and activates,
 * and getBoolean reads the active values afterwards.
 */
package ru.sylavan.app.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.tasks.await
import ru.sylavan.app.domain.repository.CONFIG_DEFAULTS
import ru.sylavan.app.domain.repository.RemoteConfigRepository
import ru.sylavan.app.util.CrashReporter

class GoogleRemoteConfigRepository(
    val config: FirebaseRemoteConfig
) : RemoteConfigRepository {

    override suspend fun fetch() {
        try {
            config.run {
                // Defaults are set first, so getBoolean returns CONFIG_DEFAULTS values even if the
                // fetch below fails.
                setDefaultsAsync(CONFIG_DEFAULTS).await()
                setConfigSettingsAsync(remoteConfigSettings {
                    minimumFetchIntervalInSeconds = CACHE_DURATION
                    fetchTimeoutInSeconds = TIMEOUT
                }).await()
                fetchAndActivate().await()
            }
        } catch (ex: Throwable) {
            // Any failure, including one while setting defaults, is only logged; fetch returns
            // normally and the later steps are skipped.
            CrashReporter.logException(ex, "Could not fetch remote config")
        }
    }

    override fun getBoolean(key: String): Boolean {
        return config.getBoolean(key)
    }

    companion object {
        private const val TIMEOUT = 15L;
        /**
         * 3 * 60 * 60 = 10800 seconds, so real fetches happen at most once every three hours.
         */
        private const val CACHE_DURATION = 3 * 60 * 60L;
    }
}

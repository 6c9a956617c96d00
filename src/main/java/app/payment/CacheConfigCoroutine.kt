/*
 * Suspending wrapper that asks the SDK app to cache the given init config into preferences.
 */
package app.payment

import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig

class CacheConfigCoroutine(
    private val app: SPaySdkApp,
    private val config: SPaySdkInitConfig
) {
    suspend fun run() {
        app.cacheConfigToPreferences(config)
    }
}

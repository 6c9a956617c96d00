/*
 * Contract for reporting the app id, version and an optional, nullable build id.
 */
package app.device

interface AppInfoProvider {
    fun getAppId(): String

    fun getAppVersion(): String

    fun getBuildId(): String?
}

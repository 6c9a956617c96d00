/*
 * Declares access to BFF settings, either fetched or cached, and to Varioqub settings keyed by
 * VarioqubSettings. This includes reading and saving per-key feature toggles.
 */
package ru.sylavan.app.domain.repository

import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.data.repository.VarioqubSettings

interface SettingsRepository {

    suspend fun getBFFSettings(): SettingsResponse

    suspend fun getVarioqubSettings(settingsKey: VarioqubSettings): String

    suspend fun saveVarioqubFeatureToggle(settingsKey: VarioqubSettings, enable: Boolean)

    suspend fun isVarioqubFeatureToggleEnabled(settingsKey: VarioqubSettings): Boolean

    /**
     * Non-suspending counterpart of getBFFSettings that returns a cached value.
     */
    fun getCachedBFFSettings(): SettingsResponse

    fun initVarioqub(onComplete: () -> Unit)

    fun fetchVarioqubConfig()

}

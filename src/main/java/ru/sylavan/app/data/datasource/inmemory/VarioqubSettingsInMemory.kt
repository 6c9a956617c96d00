/*
 * Caches feature toggle values per key in a plain map that lasts as long as the instance.
 */
package ru.sylavan.app.data.datasource.inmemory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.data.repository.VarioqubSettings

class VarioqubSettingsInMemory {
    private val featureToggles = mutableMapOf<VarioqubSettings, Boolean?>()

    /**
     * Both accesses run on the main dispatcher, which serialises use of the unsynchronised map. A
     * key that was never saved reads as null.
     */
    suspend fun getFeatureToggle(key: VarioqubSettings): Boolean? =
        withContext(Dispatchers.Main.immediate) { featureToggles[key] }

    suspend fun saveFeatureToggle(key: VarioqubSettings, value: Boolean) =
        withContext(Dispatchers.Main.immediate) { featureToggles[key] = value }
}

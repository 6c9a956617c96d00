/*
 * Edit transform for a Preferences DataStore that returns the preferences without the given key; a
 * key that is absent leaves the contents unchanged.
 */
package app.payment

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class RemoveKeySuspendLambda(
    private val key: Preferences.Key<*>
) : suspend (Preferences) -> MutablePreferences {
    override suspend fun invoke(preferences: Preferences): MutablePreferences {
        // Preferences is read-only, so the key is removed from the mutable copy, and that copy is
        // what the transform returns.
        val mutablePreferences = preferences.toMutablePreferences()
        mutablePreferences.remove(key)
        return mutablePreferences
    }
}

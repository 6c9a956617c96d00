/*
 * Builds an updated copy of a preferences snapshot in which one string key is either set or
 * cleared, depending on whether a value was supplied.
 */
package app.payment

import androidx.datastore.preferences.core.Preferences

class ReadStorageValueCoroutine(
    private val value: String?,
    private val context: ContextHolder,
    private val key: Preferences.Key<String>
) {
    suspend operator fun invoke(preferences: Preferences): Preferences {
        val state = preferences.toMutablePreferences()
        // A non-null value, for example "abc", is written under the key. A null value removes the
        // key. The input preferences are left unchanged and the mutable copy is returned.
        value?.let { state[key] = it }
            ?: state.remove(key)
        return state
    }
}

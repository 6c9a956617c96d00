/*
 * Holds a single preferences key and removes it from whichever MutablePreferences receiver it is
 * invoked on.
 */
package app.payment

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class CacheKeyRemover(private val key: Preferences.Key<*>) {
    suspend operator fun MutablePreferences.invoke() {
        remove(key)
    }
}

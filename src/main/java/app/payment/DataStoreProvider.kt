/*
 * Declares a preferences DataStore on Context, backed by one named file and shared by every
 * Context that reads this property.
 */
package app.payment

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Corrupt store files are replaced with empty preferences rather than failing reads, and the
 * SupervisorJob keeps one failed child job from cancelling the store's other IO work.
 */
internal val Context.dataStore by preferencesDataStore(
    name = "__spay_datastore_preferences__",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    scope = CoroutineScope(
        Dispatchers.IO +
                SupervisorJob() +
                ExceptionHandler(CoroutineExceptionHandler)
    )
)

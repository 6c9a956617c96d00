/*
 * Handles preferences DataStore corruption by logging the exception and returning empty
 * preferences in place of the unreadable data.
 */
package app.payment

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

object DataStoreCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences {
        Logger.Default.log("DataStore corruptionHandler catch error $exception")
        return emptyPreferences()
    }

}

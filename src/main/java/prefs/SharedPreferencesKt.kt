package prefs

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Stores one boolean under the key, as PreferencesConfigRepository's flags do.
 */
fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit { putBoolean(key, value) }
}

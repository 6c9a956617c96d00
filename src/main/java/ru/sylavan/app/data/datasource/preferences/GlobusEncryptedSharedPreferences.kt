/*
 * Implements SharedPreferences over an EncryptedSharedPreferences file and forwards every read,
 * edit and listener call to it. Construction builds an AES-256-GCM master key and opens the
 * encrypted file. Unless a flag in that file says the move is done, it then moves the entries of
 * an older plaintext preferences file into the encrypted one. The move copies each entry by type,
 * commits, clears and deletes the old file, and finally sets the flag.
 */
package ru.sylavan.app.data.datasource.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKey.KeyScheme
import ru.sylavan.app.util.CrashReporter

class GlobusEncryptedSharedPreferences(
    newFileName: String = "ru.sylavan.app.redesign.prefs.enc",
    oldFileName: String = "ru.sylavan.app.redesign.prefs",
    ctx: Context
) : SharedPreferences {

    /**
     * The wrapped encrypted store; each override below only forwards to it.
     */
    private val encryptedPreferences: SharedPreferences

    init {
        // The Keystore master key is reused on later runs, so values written earlier stay
        // readable.
        val mainKey = MasterKey.Builder(ctx).apply {
            setKeyScheme(KeyScheme.AES256_GCM)
        }.build()

        // This must be assigned before the flag check below, which reads it through getBoolean.
        // SIV encrypts key names deterministically, so the same name always finds the same entry.
        encryptedPreferences = EncryptedSharedPreferences.create(
            ctx,
            newFileName,
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // One-time migration of the values from the old unencrypted preferences file
        if (!getBoolean("key_is_old_prefs_removed", false)) {
            // getSharedPreferences also returns a file that does not exist yet. It is empty then,
            // so the migration only sets the flag.
            val oldPrefs = ctx.getSharedPreferences(oldFileName, Context.MODE_PRIVATE)
            try {
                val oldPrefsMap = oldPrefs.all
                val editor = encryptedPreferences.edit()
                oldPrefsMap.forEach {
                    // Entries are copied by runtime type. A string set is rebuilt with toString on
                    // each element, and an entry of any other type is skipped.
                    when (it.value) {
                        is Boolean -> editor.putBoolean(it.key, (it.value as Boolean))
                        is String -> editor.putString(it.key, (it.value as String?))
                        is Int -> editor.putInt(it.key, (it.value as Int))
                        is Set<*> -> editor.putStringSet(it.key, (it.value as Set<*>).map { it.toString() }
                            .toSet())

                        is Long -> editor.putLong(it.key, (it.value as Long))
                        is Float -> editor.putFloat(it.key, (it.value as Float))
                    }
                }
                // commit blocks until the write ends, so the copy finishes before the old file is
                // cleared.
                editor.commit()
                oldPrefs.edit().clear().apply()
                ctx.deleteSharedPreferences("ru.sylavan.app.redesign.prefs")
                // The flag lives inside the encrypted file, so the check above finds it on later
                // constructions.
                edit().putBoolean("key_is_old_prefs_removed", true).apply()
            } catch (e: Exception) {
                // A failure is only logged; the old file and the flag stay, so the next start
                // tries the migration again.
                CrashReporter.logException(Exception("GlobusEncryptedSharedPreferences migrateFromOldToNew ERROR " + e))
            }
        }
    }

    override fun contains(key: String?): Boolean {
        return encryptedPreferences.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return encryptedPreferences.edit()
    }

    override fun getAll(): MutableMap<String, *> {
        return encryptedPreferences.all
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return encryptedPreferences.getBoolean(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return encryptedPreferences.getFloat(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return encryptedPreferences.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return encryptedPreferences.getLong(key, defValue)
    }

    override fun getString(key: String?, defValue: String?): String? {
        return encryptedPreferences.getString(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return encryptedPreferences.getStringSet(key, defValues)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        encryptedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        encryptedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object
}

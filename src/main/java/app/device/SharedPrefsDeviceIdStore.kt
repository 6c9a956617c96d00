/*
 * Persists the device id as one string under a fixed key in a private SharedPreferences file;
 * reads and writes open the same file by name.
 */
package app.device

import android.content.Context

class SharedPrefsDeviceIdStore : DeviceIdStore {
    override fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE)
        // Returns an empty string when nothing has been saved yet.
        return prefs.getString(PREF_KEY_DEVICE_ID, "") ?: ""
    }

    override fun saveDeviceId(
        context: Context,
        deviceId: String,
    ) {
        val prefs = context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE)
        // apply() updates memory at once and writes to disk in the background, so a later
        // getDeviceId in this process sees the new value.
        prefs.edit().putString(PREF_KEY_DEVICE_ID, deviceId).apply()
    }

    companion object {
        private const val PREF_DEVICE = "clickstream_lite_prefs_device_id"
        private const val PREF_KEY_DEVICE_ID = "deviceId"
    }
}

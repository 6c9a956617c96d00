/*
 * Reads the platform ANDROID_ID setting as a string identifier for the device.
 */
package ru.sylavan.app.data.provider

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import ru.sylavan.app.util.CrashReporter

class DeviceIdProvider(val context: Context) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        // When the setting is null, the event is logged and an empty string is returned, so
        // callers never receive null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: run {
                CrashReporter.log("ANDROID_ID is null")
                ""
            }
    }
}

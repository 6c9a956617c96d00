/*
 * Contract for reading and saving a device id, with a Context passed per call.
 */
package app.device

import android.content.Context

interface DeviceIdStore {
    fun getDeviceId(context: Context): String
    fun saveDeviceId(
        context: Context,
        deviceId: String,
    )
}

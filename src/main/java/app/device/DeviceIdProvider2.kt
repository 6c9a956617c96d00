/*
 * Contract for supplying a device id as a string.
 */
package app.device

interface DeviceIdProvider2 {
    fun getDeviceId(): String
}

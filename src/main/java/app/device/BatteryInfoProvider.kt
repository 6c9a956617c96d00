/*
 * Contract for a battery level reported as a string.
 */
package app.device

interface BatteryInfoProvider {
    fun getBatteryLevel(): String
}

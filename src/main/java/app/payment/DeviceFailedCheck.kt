/*
 * DeviceCheckFailure variant holding an insertion-ordered map of string keys to nullable values.
 */
package app.payment

import java.util.LinkedHashMap

internal data class DeviceFailedCheck(
    val notPassedDeviceParams: LinkedHashMap<String, Any?>,
) : DeviceCheckFailure()

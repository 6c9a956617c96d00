/*
 * BaseState wrapping a single DeviceCheckStatus.
 */
package app.payment

internal data class HandleDeviceCheck(
    val deviceCheckStatus: DeviceCheckStatus,
) : BaseState()

/*
 * Callback that registers the controller's shake detector for its sensor at SENSOR_DELAY_UI, and
 * does nothing when the controller has no sensor manager.
 */
package app.payment

import android.hardware.SensorManager

class SensorRegistrationAction(
    val controller: ShakeSensorController,
) : Function0<Unit> {
    override fun invoke() {
        controller.sensorManager?.registerListener(
            controller.shakeDetector.value as ShakeDetector,
            controller.sensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }
}

/*
 * When invoked, stores the sensor manager and its default sensor of type 1 on the fragment, then
 * attaches an RxHolder for the fragment to its shake detector.
 */
package app.payment

import android.content.Context
import android.hardware.SensorManager

class RegisterSensorAction(private val fragment: BaseEventFragment) : Function0<Unit> {

    override fun invoke() {
        val instanceAsService =
            fragment.requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        fragment.sensorManager = instanceAsService
        fragment.sensor = instanceAsService.getDefaultSensor(1)
        fragment.shakeDetector.contact = RxHolder(fragment)
    }
}

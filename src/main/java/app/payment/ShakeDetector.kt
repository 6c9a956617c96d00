/*
 * Accelerometer listener that opens the logger dialog on a strong shake. Each reading becomes a
 * total g-force. Readings above 2.7 g that come at least 500 ms after the last accepted shake
 * reuse or create the host fragment's dialog, and a "Shake" toast follows. lastShakeTime is the
 * only state kept between events.
 */
package app.payment

import android.app.Dialog
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Window
import android.widget.Toast
import androidx.cardview.widget.CardView
import spay.sdk.R
import kotlin.math.sqrt

internal class ShakeDetector: SensorEventListener {

    var host: ShakeCallback? = null
    var lastShakeTime = 0L

    override fun onSensorChanged(event: SensorEvent) {
        // With no host, readings are dropped and lastShakeTime stays unchanged.
        val teacher = host ?: return
        val gForce = getGforce(event.values)
        // At rest the reading is about 1 g, so only acceleration near 2.7 times gravity counts.
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()
            // ignore shake events too close to each other (500ms)
            if (lastShakeTime + SHAKE_SLOP_TIME_MS > now) return
            // Updated only for accepted shakes: after one at 1000 ms, a shake at 1300 is ignored
            // and one at 1600 is accepted.
            lastShakeTime = now
            val fragment = teacher.source
            val existingDialog = fragment.loggerDialog
            // The dialog is created once and cached on the fragment; later shakes only show it
            // again if it is hidden.
            if (existingDialog != null) {
                if (!existingDialog.isShowing) {
                    existingDialog.show()
                }
            } else {
                val dialog = Dialog(fragment.requireContext(), R.style.SpayLoggerDialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.spay_layout_logger_dialog)
                dialog.findViewById<CardView>(R.id.show_logger)
                    .setOnClickListener(ShowLoggerClickListener(0, fragment, dialog))
                dialog.findViewById<CardView>(R.id.send_logger_file)
                    .setOnClickListener(SendLoggerFileClickListener(0, fragment, dialog))
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
                fragment.loggerDialog = dialog
            }
            Toast.makeText(fragment.requireContext(), "Shake", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    companion object {
        private const val SHAKE_SLOP_TIME_MS = 500
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val GRAVITY_EARTH = SensorManager.GRAVITY_EARTH

        /**
         * Needs at least three values (x, y, z in m/s²); for example, (0, 0, 9.81) gives about 1.
         */
        private fun getGforce(values: FloatArray): Float {
            val x = values[0]
            val y = values[1]
            val z = values[2]

            val gX = x / GRAVITY_EARTH
            val gY = y / GRAVITY_EARTH
            val gZ = z / GRAVITY_EARTH

            // gForce will be close to 1 when there is no movement
            return sqrt((gX * gX + gY * gY + gZ * gZ).toDouble()).toFloat()
        }
    }
}

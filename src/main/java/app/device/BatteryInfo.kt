/*
 * Reports battery charge as a percentage string, read from the battery-changed broadcast.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class BatteryInfo(context: Context) : BatteryInfoProvider {
    /**
     * A null receiver only fetches the current sticky intent, so the level is a snapshot from
     * construction and never refreshes.
     */
    private val batteryIntent =
        context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
        )

    override fun getBatteryLevel(): String {
        batteryIntent?.let { intent ->
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // For example, level 45 and scale 100 give 4500 / 100.0 = 45.0, returned as "45.0".
            val batteryLevel = level * 100 / scale.toFloat()
            return batteryLevel.toString()
        }
        // Empty when no battery intent was available at construction.
        return ""
    }
}

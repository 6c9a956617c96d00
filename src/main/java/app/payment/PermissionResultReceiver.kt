/*
 * Broadcast receiver that reports a permission outcome by passing the received action string to
 * its callback.
 */
package app.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class PermissionResultReceiver(
    private val result: (String) -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored and leave the receiver registered. Each known action
        // unregisters it, so later broadcasts no longer reach it.
        when (intent.action) {
            "action_permissions_granted" -> {
                result("action_permissions_granted")
                context.unregisterReceiver(this)
            }

            "action_permissions_denied" -> {
                result("action_permissions_denied")
                context.unregisterReceiver(this)
            }
        }
    }
}

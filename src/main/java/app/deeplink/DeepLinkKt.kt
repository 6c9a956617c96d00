/*
 * Treats deep links as supported only while this app's notifications are enabled.
 */
package app.deeplink

import android.content.Context
import androidx.core.app.NotificationManagerCompat

fun Context.isDeepLinkSupported(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

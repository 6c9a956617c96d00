package ru.sylavan.app.extension.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds a browser that can show the link in a Custom Tab; null when none can.
 */
object CustomTabsPackageHelper {

    fun getPackageNameToUse(context: Context, uri: Uri): String? {
        val browsers = context.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
            .map { it.activityInfo.packageName }
        return CustomTabsClient.getPackageName(context, browsers, true)
    }
}

/*
 * Reads device and app details from the Android platform. The SDK level is captured once, when the
 * object is first used. Language, version code and package info are read again on every access
 * through AppContextHolder.appContext, which must already be set.
 */
package com.yandex.varioqub.config.impl

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

public object AppInfo {
    public val sdkVersion: Int = Build.VERSION.SDK_INT
    public val languageCode: String
        get() {
            val context = AppContextHolder.appContext
            return context.resources.configuration.locales[0].language
        }

    public val versionCode: String
        get() {
            val pi = packageInfo
            // On API 28 and up, longVersionCode also carries the major version bits. Older
            // releases only expose the deprecated int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode.toString()
            else @Suppress("DEPRECATION") pi.versionCode.toString()
        }

    public val packageInfo: PackageInfo
        get() {
            val context = AppContextHolder.appContext
            // API 33 added the PackageInfoFlags overload. Both branches request flags 0, so no
            // optional package details are loaded.
            return if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0.toLong()))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
        }
}

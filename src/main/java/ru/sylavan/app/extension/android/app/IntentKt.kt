/*
 * Inspects intents: it checks whether any activity can handle one, and turns an incoming view
 * intent into app link data.
 */
@file:JvmName("IntentKt")

package ru.sylavan.app.extension.android.app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import ru.sylavan.app.presentation.AppLinkData

const val APPLICATION_PDF_TYPE = "application/pdf"

/**
 * True when at least one activity resolves. API 33 and later limit the query to
 * MATCH_DEFAULT_ONLY, while older versions pass GET_META_DATA.
 */
fun Intent.checkAppAvailability(context: Context): Boolean {
    val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.queryIntentActivities(
            this,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        context.packageManager.queryIntentActivities(this, PackageManager.GET_META_DATA)
    }
    return resolveInfos.size > 0
}

/**
 * For ACTION_VIEW, an https data URI becomes an AndroidAppLink and any other scheme becomes a
 * DeepLink string; other actions or null data give null.
 */
fun Intent.getAppLink(): AppLinkData? {
    if (action == Intent.ACTION_VIEW) {
        if (scheme == "https") {
            val uri = data
            if (uri != null) {
                return AppLinkData.AndroidAppLink(uri)
            }
        } else {
            val uri = data
            if (uri != null) {
                return AppLinkData.DeepLink(uri.toString())
            }
        }
    }
    return null
}

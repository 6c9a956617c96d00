package ru.sylavan.app.extension.android.content

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Screen size in pixels of the current display metrics, which follow orientation.
 */
fun Context.getScreenSize(): Point =
    resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

val Context.screenSize: Point
    @JvmName("screenSizeOf")
    get() = getScreenSize()

fun Context.copyTextToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * Opens the system share chooser for plain text.
 */
fun Context.shareText(text: String) {
    startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
    )
}

/**
 * Opens this app's page in the system settings, where the user can grant the permissions.
 */
fun Context.openPermissionsSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

/**
 * True only when every given permission is granted.
 */
fun Context.hasSelfPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * The colour of the resource id, themed for this context.
 */
fun Context.getColorKtx(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

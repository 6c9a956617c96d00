/*
 * Puts the given text on the system clipboard as a plain-text clip labelled with lable.
 */
package ru.sylavan.app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun copyToClipboard(ctx: Context, lable: String, text: String) {
    val clipboard: ClipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText(lable, text)
    clipboard.setPrimaryClip(clip)
}

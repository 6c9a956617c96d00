package ru.sylavan.app.util.imageviewer.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The full-screen dialog the image viewer shows its pager in (written from its callers: the product
 * screen hides the system bars again when it comes back, the viewer's close shows them first).
 */
class ImageViewerDialog<T>(context: Context, content: View) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    init {
        setContentView(content)
    }

    fun hideSystemUI() {
        val window = window ?: return
        WindowCompat.getInsetsController(window, window.decorView).run {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun showSystemUI() {
        val window = window ?: return
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }
}

/*
 * Handles back presses for the image viewer dialog: each press first undoes zoom, and only an
 * unscaled viewer closes. Both branches consume the event; other keys return false.
 */
package app.imageviewer.ui

import android.content.DialogInterface
import android.view.KeyEvent
import ru.sylavan.app.util.imageviewer.viewer.dialog.ImageViewerDialog

class ImageViewerKeyListener(val dialog: ImageViewerDialog<Any>) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        val dialom = this.dialog
        val imageViewerView = dialom.viewer
        return when {
            // Only the uncancelled release counts, so one back press acts once, not on both down
            // and up.
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled -> {
                if (imageViewerView.isScaled) {
                    imageViewerView.resetScale()
                    true
                } else {
                    imageViewerView.close()
                    true
                }
            }
            else -> false
        }
    }
}

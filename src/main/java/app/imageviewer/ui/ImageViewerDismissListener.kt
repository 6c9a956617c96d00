/*
 * Forwards the dialog's dismiss to the onDismissListener on the viewer dialog's dialogView, if
 * set; the DialogInterface argument goes unused.
 */
package app.imageviewer.ui

import android.content.DialogInterface
import ru.sylavan.app.util.imageviewer.viewer.dialog.ImageViewerDialog

class ImageViewerDismissListener(val dialog: ImageViewerDialog<Any>) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val dialog = this.dialog
        val dialogView = dialog.dialogView
        val dismissListener = dialogView.onDismissListener
        dismissListener?.onDismiss()
    }
}

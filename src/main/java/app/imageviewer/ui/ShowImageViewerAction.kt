/*
 * Shows system UI, then posts a kind-0 DismissRunnable so the dialog is dismissed on a later pass
 * of the view's queue.
 */
package app.imageviewer.ui

import ru.sylavan.app.util.imageviewer.viewer.dialog.ImageViewerDialog
import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

class ShowImageViewerAction(val dialog: ImageViewerDialog<Any>, val view: ImageViewerView<Any>) : () -> Unit {
    override fun invoke(): Unit {
        dialog.showSystemUI()
        view.post(DismissRunnable(dialog, 0))
    }
}

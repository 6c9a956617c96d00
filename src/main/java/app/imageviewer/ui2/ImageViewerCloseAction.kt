/*
 * Wraps the viewer's animateClose as a no-argument function object for use as a callback.
 */
package app.imageviewer.ui2

import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

internal class ImageViewerCloseAction(private val viewer: ImageViewerView<Any?>) : () -> Unit {

    override fun invoke() {
        viewer.animateClose()
    }
}

package app.imageviewer.ui2

import ru.sylavan.app.util.imageviewer.viewer.view.ImageViewerView

/**
 * Exposes the viewer's shouldDismissToBottom flag as a Boolean callback, read afresh on each call.
 */
internal class ImageViewerDismissCheck(private val viewer: ImageViewerView<Any?>) : () -> Boolean {

    override fun invoke() = viewer.shouldDismissToBottom
}

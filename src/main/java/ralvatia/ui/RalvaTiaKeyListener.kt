/*
 * Dialog key listener that makes back a two-step exit from the image viewer: the first press
 * resets zoom, and a press while unzoomed closes the viewer.
 */
package ralvatia.ui

import android.content.DialogInterface
import android.view.KeyEvent
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewerFragment

class RalvaTiaKeyListener(private val fragment: RalvaTiaViewerFragment) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only a completed, uncancelled back release is handled; returning false leaves the
        // key-down event and every other key to the dialog's normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP || event.isCanceled) {
            return false
        }
        if (fragment.binding.imageViewer.isScaled) {
            fragment.binding.imageViewer.resetScale()
            return true
        }
        fragment.binding.imageViewer.close()
        return true
    }
}

/*
 * Runs one of two deferred actions on its target, chosen by kind: dismissing the image viewer's
 * dialog, or resuming a cart reveal. The target is cast to the type its kind implies, so a
 * mismatched pair throws ClassCastException when run. ShowImageViewerAction posts it with kind 0
 * to the viewer's view, so the dismissal waits for a later pass of that view's queue.
 */
package app.imageviewer.ui

import checks.RevealHelper
import ru.sylavan.app.util.imageviewer.viewer.dialog.ImageViewerDialog
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartBannerClickReference

// kind 0 dismisses the image viewer dialog, any other kind runs the scheduled reopen
class DismissRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run(): Unit = when (kind) {
        0 -> dismissImageViewerRunnable(target as ImageViewerDialog<Any>)
        else -> dismissCartRunnable(target as CartBannerClickReference.CartDismissRevealedItemsLambda.RevealState)
    }

    private fun dismissImageViewerRunnable(dialog: ImageViewerDialog<Any>): Unit {
        dialog.dialogRef?.dismiss()
    }

    private fun dismissCartRunnable(revealHelper: CartBannerClickReference.CartDismissRevealedItemsLambda.RevealState): Unit {
        // A cancelled reveal skips everything, so no state check or reopen happens.
        if (!revealHelper.cancelled) {
            // True when the grandparent's state is REOPENING or REOPENING_QUIRK; it goes to
            // RevealHelper.checkState with a null first argument.
            val wasRemovalQuirkEncountersd = revealHelper.outer.outer.state ==
                    CartBannerClickReference.Status.REOPENING || revealHelper.outer.outer.state ==
                    CartBannerClickReference.Status.REOPENING_QUIRK
            RevealHelper.checkState(null, wasRemovalQuirkEncountersd)
            if (revealHelper.outer.shouldResumeActive()) {
                revealHelper.outer.outer.openActive(true)
            } else {
                revealHelper.outer.outer.open(true)
            }
        }
    }
}

package app.imageviewer.ui2

import ru.sylavan.app.util.imageviewer.viewer.view.TransitionImageAnimator

internal class TransitionAnimatorEndAction(private val animator: TransitionImageAnimator, private val onEnd: () -> Unit) : () -> Unit {

    override fun invoke() {
        // The end callback is skipped while the flag is set
        if (animator.endActionSuppressed) return

        // Cleared before onEnd so the callback sees the animator as idle.
        animator.isAnimating = false
        onEnd()
    }
}

/*
 * Adapts a Kotlin callback to a Runnable, invoking it once per run call.
 */
package app.imageviewer.ui2

internal class TransitionEndRunnable(private val onTransitionEnd: () -> Unit) : Runnable {

    override fun run() {
        onTransitionEnd()
    }
}

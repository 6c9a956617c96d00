/*
 * Ends the keyboard height effect by removing its layout listener from the observer of the same
 * root view it was added to.
 */
package camera

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class ListenerDisposable: DisposableEffectResult {
    val listener: ViewTreeObserver.OnGlobalLayoutListener
    val rootView: View
    constructor(rootView: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        this.rootView = rootView
        this.listener = listener
    }

    override fun dispose() {
        // The observer is fetched again at disposal, because one held from earlier may no longer
        // be alive.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
    }
}

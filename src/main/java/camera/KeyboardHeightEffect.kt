/*
 * Disposable effect that measures the keyboard height below API 30. It adds a
 * KeyboardHeightListener to the root view's tree observer and returns a ListenerDisposable that
 * removes it again. Both get the same root view and the same listener instance, which the removal
 * depends on.
 */
package camera

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class KeyboardHeightEffect: Function1<DisposableEffectScope, DisposableEffectResult> {
    val density: Density
    val imeHeightState: MutableState<Dp>
    val rootView: View
    constructor(rootView: View, density: Density, imeHeightState: MutableState<Dp>) {
        this.rootView = rootView
        this.density = density
        this.imeHeightState = imeHeightState
    }

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The root's height is what the listener compares against the window's visible frame.
        val rootView = this.rootView.getRootView();
        val listener = KeyboardHeightListener(rootView, Rect(), density, imeHeightState);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return ListenerDisposable(rootView, listener);
    }
}

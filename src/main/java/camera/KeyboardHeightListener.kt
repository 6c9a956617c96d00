/*
 * Global layout listener that estimates the keyboard height from how much of the root view the
 * visible display frame leaves out. It writes that height in dp to the shared state read by
 * calculateBottomOffset.
 */
package camera

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class KeyboardHeightListener: ViewTreeObserver.OnGlobalLayoutListener {
    val density: Density
    val imeHeightState: MutableState<Dp>
    val rootView: View
    val visibleDisplayFrame: Rect
    constructor(rootView: View, visibleDisplayFrame: Rect, density: Density, imeHeightState: MutableState<Dp>) {
        this.rootView = rootView
        this.visibleDisplayFrame = visibleDisplayFrame
        this.density = density
        this.imeHeightState = imeHeightState
    }

    override fun onGlobalLayout() {
        // The same Rect is filled on every layout pass instead of a new one being allocated.
        this.rootView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        val height = rootView.height
        // visibleHeight is the part left out of the visible frame. A 2000px root with a 1200px
        // frame gives 800px, above the 300px threshold, so at density 2 the state becomes 400dp.
        val visibleHeight = height - visibleDisplayFrame.height();
        // A hidden part above 15% of the view height counts as an open keyboard
        val imeHeightCalculated = if (visibleHeight > height * 0.15) with(density) { visibleHeight.toDp() } else 0.dp
        val previous = imeHeightState.value;
        // Writing only on change keeps the state's readers from recomposing when the height is the
        // same.
        if (imeHeightCalculated != previous) imeHeightState.value = imeHeightCalculated;
    }
}

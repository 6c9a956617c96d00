/*
 * The source is cast to a different type in each mode, so a source that does not fit the mode
 * fails with ClassCastException on the first call.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

// mode 0: vertical offset taken from the draggable state; any other mode: text input session for the view
internal class SwitchLambda(private val source: Any?, private val mode: Int) : Lambda(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val d = p1 as Density
                // The Density goes unused. x is always 0 and y is d rounded to the nearest Int,
                // e.g. 12.5 gives 13; a NaN makes roundToInt throw IllegalArgumentException.
                return IntOffset(0, (source as AnchoredDraggableState<*>).d().roundToInt())
            }
            else -> {
                val s = p1 as CoroutineScope
                val view = source as AndroidComposeView
                // Builds a u3.p0_2 from the view, the view's textInputService and the scope passed
                // in.
                return u3.p0_2(view, view.textInputService, s)
            }
        }
    }
}

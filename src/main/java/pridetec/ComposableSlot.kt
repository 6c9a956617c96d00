/*
 * Replays a SwipeRevealItem call with the modifier, elevation, count, item and flags stored when
 * the lambda was created; the Composer is forwarded and the Int argument goes unused.
 */
package pridetec

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ComposableSlot(private val modifier: Modifier,
    private val elevation: Float,
    private val count: Int,
    private val item: CartSwipeItem,
    private val changed: Int) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(comp: Composer, chg: Int) {
        // OR-ing 1 into the stored flags sets the lowest bit, which Compose reads as a forced
        // recomposition, so the replayed call never skips.
        SwipeRevealItem(modifier, elevation, count, item, comp, updateChangedFlags(changed or 1))
    }
}

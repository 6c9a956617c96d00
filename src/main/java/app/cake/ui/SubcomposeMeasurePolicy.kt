/*
 * Measures one piece of content first and then sizes a second piece from it, within a single
 * subcomposition pass. The first slot is measured, its pixel size is converted to Dp, and that
 * size is passed to the second slot through SizedContentWrapper. The layout takes the first slot's
 * size, and LayoutPlacer stacks both at the origin.
 */
package app.cake.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

class SubcomposeMeasurePolicy(
    val slotContent: @Composable () -> Unit,
    val contentSlot: @Composable (DpSize) -> Unit,
) :
    Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val slotTrigger = scope.subcompose(0, slotContent).map { it.measure(constraints) }
        // slotContent must emit at least one layout, because first() throws on an empty list.
        val mainComponent = slotTrigger.first()
        // size of the main content, handed to the dependent content
        val internalSlot = with(scope) {
            DpSize(mainComponent.width.toDp(), mainComponent.height.toDp())
        }
        val secondPass = scope.subcompose(1) {
            SizedContentWrapper(contentSlot, internalSlot)()
        }.map { it.measure(constraints) }
        // Only the first measured child of the dependent slot is placed.
        val layoutCode = secondPass.firstOrNull()
        return scope.layout(
            mainComponent.width,
            mainComponent.height,
            emptyMap(),
            LayoutPlacer(mainComponent, layoutCode),
        )
    }
}

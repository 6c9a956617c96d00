/*
 * Constrains a child to sit under otherRef and span the area between that reference and the
 * parent's start, end and bottom edges.
 */
package app.orderdatetime.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadConstraintsBlock(
    private val otherRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Placed below the other reference and stretched to the parent's remaining bounds
        scope.top.linkTo(otherRef.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        // A bias of zero pins the child to its top anchor whenever spare vertical room remains.
        scope.verticalBias = 0f
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}

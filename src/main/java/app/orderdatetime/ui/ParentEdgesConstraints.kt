/*
 * Pins a composable to the parent's bottom, start and end edges, with the parent's full width and
 * a height that wraps its content; pass the shared instance as a constrainAs block.
 */
package app.orderdatetime.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ParentEdgesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.matchParent
        scope.height = Dimension.wrapContent
    }

    companion object {
        val instance: ParentEdgesConstraints = ParentEdgesConstraints()
    }
}

/*
 * Pins a composable to the parent's top, start and end edges, stretching its width between those
 * constraints and wrapping its height; the restrictions list uses it as its constrainAs block.
 */
package app.orderdatetime.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }

    companion object {
        val instance = SpreadConstraints()
    }
}

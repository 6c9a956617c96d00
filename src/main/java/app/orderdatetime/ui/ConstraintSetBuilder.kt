/*
 * Constraint lambda for ConstraintLayout that stretches a child across the parent's full width,
 * from the parent's top down to the top of the given reference.
 */
package app.orderdatetime.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintSetBuilder(
    private val bottomAnchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomAnchorRef.top)
            width = Dimension.matchParent
            // fillToConstraints makes the height equal the space between the parent's top and
            // bottomAnchorRef's top, so the child ends where the referenced element begins.
            height = Dimension.fillToConstraints
        }
    }
}

/*
 * Places the constrained item just after the anchor: its start links to the anchor's end, and its
 * top links to the parent's top.
 */
package search.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstrainToAnchorBlock(val anchor: ConstrainedLayoutReference) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor.end)
        scope.top.linkTo(scope.parent.top)
    }
}

/*
 * Places an element right of the given reference, centred vertically on it, either stretching by
 * chain weight when spread or keeping a fixed width.
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme.AppDimens

class ConditionalChainConstraints(
    val isSpread: Boolean,
    val refs: ConstrainedLayoutReference,
    val gap: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Weight only splits space for fillToConstraints widths, so the fixed-width case
            // ignores gap.
            width = if (isSpread) {
                Dimension.fillToConstraints
            } else {
                Dimension.value(AppDimens.progressGap)
            }
            linkTo(refs.end, parent.end, startMargin = AppDimens.itemSpacing)
            centerVerticallyTo(refs)
            horizontalChainWeight = gap
        }
    }
}

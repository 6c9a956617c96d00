/*
 * Hangs an element under the reference with aligned end edges and an itemSpacing gap; the widget
 * stacks the minimum-basket caption under the price label.
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.AppDimens

class RightLabelConstraints(
    val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(refs.end)
            top.linkTo(refs.bottom, AppDimens.itemSpacing)
        }
    }


}

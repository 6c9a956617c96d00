/*
 * Stacks an element under the reference, end edges aligned, itemSpacing apart; the widget puts the
 * free-delivery caption under the maximum price.
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.AppDimens

class RightNoteConstraints(
    val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(refs.end)
            top.linkTo(refs.bottom, AppDimens.itemSpacing)
        }
    }
}

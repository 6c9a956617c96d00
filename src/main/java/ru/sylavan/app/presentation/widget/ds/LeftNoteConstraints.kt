/*
 * Same layout as the left label: end edge on the reference's end, top labelSpacing below it; the
 * widget places the maximum price under the second bar.
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.AppDimens

class LeftNoteConstraints(
    val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(refs.end)
            top.linkTo(refs.bottom, AppDimens.labelSpacing)
        }
    }
}

/*
 * Hangs an element right-aligned under the reference, its top labelSpacing below the reference's
 * bottom; the widget uses it for the price under the first bar.
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.theme.AppDimens

class LeftLabelConstraints(
    val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(refs.end)
            top.linkTo(refs.bottom, AppDimens.labelSpacing)
        }
    }

}

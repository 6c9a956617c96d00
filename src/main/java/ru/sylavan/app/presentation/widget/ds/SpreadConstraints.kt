/*
 * Stretches an element from the parent start to another reference's start, below a second
 * reference, as a weighted member of a horizontal chain.
 */
package ru.sylavan.app.presentation.widget.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme.AppPaddings

class SpreadConstraints(
    val endRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
    val weight: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            linkTo(parent.start, endRef.start)
            // Gone-margin equals the margin, keeping the same gap if the top reference is gone.
            top.linkTo(topRef.bottom, AppPaddings.progressTop, AppPaddings.progressTop)
            horizontalChainWeight = weight
        }
    }
}

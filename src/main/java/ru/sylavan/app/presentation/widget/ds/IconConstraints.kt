package ru.sylavan.app.presentation.widget.ds

import androidx.constraintlayout.compose.ConstrainScope

class IconConstraints(
    val value: Float,
    val progress: ClosedFloatingPointRange<Float>
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // value is clamped to progress before use as a bias, so 1.5 places the icon at the end,
        // the same as 1.0.
        with(scope) {
            // Horizontal position of the icon follows the clamped bias value
            linkTo(parent.start, parent.end, bias = value.coerceIn(progress))
            top.linkTo(parent.top)
        }
    }
}

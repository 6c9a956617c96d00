/*
 * Pairs two Dp values, default and pressed, compared by value.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class GlobusElevation(
    val default: Dp,
    val pressed: Dp
)

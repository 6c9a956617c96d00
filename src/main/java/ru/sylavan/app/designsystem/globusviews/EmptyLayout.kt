/*
 * A shared placement block that places nothing in its scope.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.ui.layout.Placeable

internal object EmptyLayout: (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) { }
}

/*
 * Placement block that puts one measured child at the layout's top-left origin (0, 0).
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.ui.layout.Placeable

internal class PlaceableLayout(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}

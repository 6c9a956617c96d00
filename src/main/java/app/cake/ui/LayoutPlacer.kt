/*
 * Places the first placeable and, when present, the second at the origin, so the second is drawn
 * over the first.
 */
package app.cake.ui

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(val first: Placeable, val second: Placeable?) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.place(0, 0)
            second?.place(0, 0)
        }
    }
}

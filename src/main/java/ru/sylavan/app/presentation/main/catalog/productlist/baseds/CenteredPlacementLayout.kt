/*
 * Places one or two measured children within a width, each centered horizontally: the first at the
 * top, and the optional second flush with the bottom of totalHeight.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.ui.layout.Placeable

class CenteredPlacementLayout(
    private val firstPlaceable: Placeable,
    private val maxWidth: Int,
    private val secondPlaceable: Placeable?,
    private val totalHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Integer division rounds down, so maxWidth 301 and width 100 give x = 100.
        val xFirst = (maxWidth - firstPlaceable.width) / 2
        with(placementScope) { firstPlaceable.place(xFirst, 0) }
        secondPlaceable?.let { second ->
            val xSecond = (maxWidth - second.width) / 2
            val ySecond = totalHeight - second.height
            with(placementScope) { second.place(xSecond, ySecond) }
        }
    }
}

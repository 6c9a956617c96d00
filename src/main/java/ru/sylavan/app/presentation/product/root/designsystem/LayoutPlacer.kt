package ru.sylavan.app.presentation.product.root.designsystem

import r3.l1_2

private typealias PlacementBlock = l1_2.a_2.() -> Unit

/**
 * Places the start placeable at the left edge and, only when hasEnd is true, the end placeable
 * too; endPlaceable must be non-null then.
 */
@JvmSynthetic
internal fun LayoutPlacer(
    parentHeight: Int,
    parentWidth: Int,
    startPlaceable: l1_2?,
    endPlaceable: l1_2?,
    hasEnd: Boolean
): PlacementBlock {
    return {
        // The y offset is parentHeight minus half the height, e.g. 100 and 40 give 80.
        startPlaceable?.let {
            l1_2.a_2.f(
                this,
                it,
                0,
                parentHeight - it.b_5 / 2
            )
        }

        if (hasEnd) {
            // Both placeables are centered vertically around parentHeight; the end one is
            // aligned to parentWidth and shifted by the start placeable's width
            endPlaceable!!.let {
                val y = parentHeight - (it.b_5 / 2)
                // With parentWidth 300, end width 50 and start width 20, x is 270.
                val x = parentWidth - it.a_5 + (startPlaceable?.a_5 ?: 0)
                l1_2.a_2.f(
                    this,
                    it,
                    x,
                    y
                )
            }
        }
    }
}

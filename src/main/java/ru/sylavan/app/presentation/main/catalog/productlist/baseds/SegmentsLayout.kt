/*
 * Placement lambda for a collapsing toolbar. It puts the header and then each segment at x = 0 and
 * at precomputed vertical offsets. Placement order sets drawing order, so the header sits beneath
 * every segment.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.ui.layout.Placeable

class SegmentsLayout(
    private val headerPlaceable: Placeable,
    private val headerOffset: Int,
    private val segmentPlaceables: ArrayList<Placeable>,
    private val segments: List<CollapsingToolbarSegment>,
    private val segmentOffsets: IntArray,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            headerPlaceable.place(0, headerOffset)

            // Index i ties segmentPlaceables[i] to segments[i] and segmentOffsets[i], so both must
            // be at least as long as the placeables. A segment that is neither Collapsible nor
            // Pinned is not placed.
            segmentPlaceables.forEachIndexed { index, placeable ->
                val segment = segments[index]
                if (segment is CollapsingToolbarSegment.Collapsible) {
                    placeable.place(0, segmentOffsets[index])
                }
            }

            // Pinned segments are placed after collapsible ones so they are drawn on top.
            segmentPlaceables.forEachIndexed { index, placeable ->
                val segment = segments[index]
                if (segment is CollapsingToolbarSegment.Pinned) {
                    placeable.place(0, segmentOffsets[index])
                }
            }
        }
    }
}

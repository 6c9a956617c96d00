/*
 * Implements the (Int, Boolean) -> List<CollapsingToolbarSegment> function type by passing
 * selectedTabIndex and hasTitle unchanged to the wrapped segmentsProvider lambda and returning its
 * list.
 */
package app.presentation.previews

import ru.sylavan.app.presentation.main.catalog.productlist.baseds.CollapsingToolbarSegment

internal class CollapsingSegmentsProvider(
    private val segmentsProvider: (Int, Boolean) -> List<CollapsingToolbarSegment>,
) : (Int, Boolean) -> List<CollapsingToolbarSegment> {
    override fun invoke(
        selectedTabIndex: Int,
        hasTitle: Boolean,
    ): List<CollapsingToolbarSegment> = segmentsProvider(selectedTabIndex, hasTitle)
}

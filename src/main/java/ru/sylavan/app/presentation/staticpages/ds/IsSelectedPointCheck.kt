package ru.sylavan.app.presentation.staticpages.ds

import androidx.compose.foundation.pager.PagerState

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

internal class IsSelectedPointCheck(
    private val point: PickupPointVO,
    private val points: List<PickupPointVO>,
    private val listState: PagerState,
) : () -> Boolean {
    /**
     * Compares ids, not instances; indexing throws if the currentPage position falls outside points.
     */
    override fun invoke(): Boolean = point.id == points[listState.currentPage].id
}

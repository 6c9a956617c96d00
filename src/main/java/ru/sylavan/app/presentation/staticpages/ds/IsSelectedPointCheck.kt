package ru.sylavan.app.presentation.staticpages.ds

import p1.r0_2

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

internal class IsSelectedPointCheck(
    private val point: PickupPointVO,
    private val points: List<PickupPointVO>,
    private val listState: r0_2,
) : () -> Boolean {
    /**
     * Compares ids, not instances; indexing throws if the j() position falls outside points.
     */
    override fun invoke(): Boolean = point.id == points[listState.j()].id
}

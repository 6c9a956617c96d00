/*
 * A stateless function that maps a pickup point to its integer id.
 */
package ru.sylavan.app.presentation.staticpages.ds

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

internal object PickupPointIdMapper : (PickupPointVO) -> Int {
    override fun invoke(point: PickupPointVO): Int = point.id
}

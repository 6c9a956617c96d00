/*
 * Placement block from ConstraintLayoutLambda2 that hands the placement scope and the measured
 * list to scope.e.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class ConstraintLayoutLambda2_1(
    val scope: x4.x_2,
    val list: List<Any?>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {
        scope.e(p1, list)
    }
}

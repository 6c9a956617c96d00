/*
 * Passes its argument and the captured scope on to x4.b0_2.a.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda

class ConstraintLayoutLambda4(
    val scope: x4.x_2
) : Lambda<Unit>(1), (a4.c0_2) -> Unit {

    override fun invoke(p1: a4.c0_2) {
        x4.b0_2.a(p1, scope)
    }
}

/*
 * Applied to a d_2, makes one c0_2.a call against d.c.e and one v_2.a call against endRef.f using
 * b_2.m.
 */
package ru.sylavan.app.presentation.search.ds

import app.theme.b_2
import x4.c0_2
import x4.d_2
import x4.e_2
import x4.v_2

class EndAnchorConstraints(
    private val endRef: e_2,
) : Function1<d_2, Unit> {
    override fun invoke(d: d_2) {
        c0_2.a(d.f, d.c.e, 0.0f, 6)
        v_2.a(d.e, endRef.f, b_2.m, 4)
    }
}

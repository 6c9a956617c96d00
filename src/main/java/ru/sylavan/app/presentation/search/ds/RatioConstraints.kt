/*
 * Applied to a d_2, pairs d.e, d.d and d.g with d.c.d, d.c.c and ratioRef.f, then calls d.c with
 * "1:1" and d.b with b_2.w.
 */
package ru.sylavan.app.presentation.search.ds

import app.theme.b_2
import x4.c0_2
import x4.d_2
import x4.e_2
import x4.t_2
import x4.v_2

class RatioConstraints(
    private val ratioRef: e_2,
) : Function1<d_2, Unit> {
    override fun invoke(d: d_2) {
        v_2.a(d.e, d.c.d, 0.0f, 6)
        c0_2.a(d.d, d.c.c, 0.0f, 6)
        v_2.a(d.g, ratioRef.f, 0.0f, 6)
        d.c(t_2("1:1"))
        d.b(t_2(b_2.w))
    }
}

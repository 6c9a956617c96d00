/*
 * Pairs d.e with d.c.d, d.d with spreadRef.e using b_2.l, and d.f with endRef.c using b_2.j, then
 * calls d.c with "spread".
 */
package ru.sylavan.app.presentation.search.ds

import app.theme.b_2
import x4.c0_2
import x4.d_2
import x4.e_2
import x4.t_2
import x4.v_2

class SpreadEndConstraints(
    private val spreadRef: e_2,
    private val endRef: e_2,
) : Function1<d_2, Unit> {
    override fun invoke(d: d_2) {
        v_2.a(d.e, d.c.d, 0.0f, 6)
        c0_2.a(d.d, spreadRef.e, b_2.l, 4)
        c0_2.a(d.f, endRef.c, b_2.j, 4)
        d.c(t_2("spread"))
    }
}

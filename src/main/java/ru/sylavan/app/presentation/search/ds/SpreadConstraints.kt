/*
 * Pairs d.e, d.d and d.f with spreadRef's f, c and e through v_2.a and c0_2.a, then calls d.c with
 * "spread".
 */
package ru.sylavan.app.presentation.search.ds

import x4.c0_2
import x4.d_2
import x4.e_2
import x4.t_2
import x4.v_2

class SpreadConstraints(
    private val spreadRef: e_2,
) : Function1<d_2, Unit> {
    override fun invoke(d: d_2) {
        v_2.a(d.e, spreadRef.f, 0.0f, 6)
        c0_2.a(d.d, spreadRef.c, 0.0f, 6)
        c0_2.a(d.f, spreadRef.e, 0.0f, 6)
        d.c(t_2("spread"))
    }
}

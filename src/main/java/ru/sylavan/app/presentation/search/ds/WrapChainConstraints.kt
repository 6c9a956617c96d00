/*
 * Pairs d.d with startRef.e, d.f with d.c.e using b_2.m, and d.g with wrapRef.f, then calls d.c
 * with "wrap".
 */
package ru.sylavan.app.presentation.search.ds

import app.theme.b_2
import x4.c0_2
import x4.d_2
import x4.e_2
import x4.t_2
import x4.v_2

class WrapChainConstraints(
    private val startRef: e_2,
    private val wrapRef: e_2,
) : Function1<d_2, Unit> {
    override fun invoke(d: d_2) {
        c0_2.a(d.d, startRef.e, 0.0f, 6)
        c0_2.a(d.f, d.c.e, b_2.m, 4)
        v_2.a(d.g, wrapRef.f, 0.0f, 6)
        d.c(t_2("wrap"))
    }
}

package ru.sylavan.app.presentation.staticpages.ds

import theme.AppTheme as l1_2

import d2.g7_2

import h2.h4_2
import androidx.compose.runtime.Composer as l_2

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

internal class PickupPointCard(
    private val point: PickupPointVO,
    private val selected: h4_2<Boolean>,
) : (m1.s_2, l_2, Int) -> Unit {
    override fun invoke(scope: m1.s_2, composer: l_2, changed: Int) {
        // When changed masked with 0x51 equals 16 and the composer reports true for k(), the body
        // is skipped via E() and nothing is drawn.
        if ((changed and 0x51) == 16 && composer.k()) {
            composer.E()
        } else {
            val typography = l1_2.d(composer).j
            // Text color depends on whether the point is the selected one
            val textColor: Long
            if (selected.value) {
                // Each branch opens its own group with a distinct key, and J() closes whichever
                // one was opened, so the two branches stay separately tracked.
                composer.v(463566835)
                textColor = l1_2.b(composer).n
            } else {
                composer.v(463566873)
                textColor = l1_2.b(composer).i
            }
            composer.J()
            // Wraps the name text in a background colour from the theme, and applies the two
            // ux.h_2 values around it.
            val modifier = androidx.compose.foundation.layout.f_2.i(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.g_2.r(androidx.compose.ui.d_2.a_2.a, null, 3),
                    l1_2.b(composer).e,
                    b3.e2_2.a,
                ),
                ux.h_2.h,
                ux.h_2.f,
            )
            // Draws the point name with the colour picked above; the remaining arguments are left
            // at zero or null.
            g7_2.b(
                point.name, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography, composer, 0, 0, 65528,
            )
        }
    }
}

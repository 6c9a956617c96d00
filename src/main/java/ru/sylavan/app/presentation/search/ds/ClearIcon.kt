/*
 * Draws the ic_clear_in_circle drawable sized to AppDimens.iconSize and tinted through a colour
 * filter built from the theme's textPrimary colour. The companion singleton is wrapped as lambda-3
 * of ComposableSingletons$SearchToolbarKt.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

class ClearIcon(arity: Int) : Lambda<Unit>(arity), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.k()) composer.E() else {
            val modifier = androidx.compose.foundation.layout.g_2.k(androidx.compose.ui.d_2.a_2.a, app.theme.AppDimens.iconSize)
            val painter = y3.e_2.b(R.drawable.ic_clear_in_circle, composer, 8)
            val colorFilterCompanion = b3.c1_2.b
            composer.v(1551968104)
            val colors = composer.y(app.theme.AppThemeLocal.AppColorsKey)
            composer.J()
            // Unlike the search and back icons, the tint arrives as a colour filter object from
            // b3.c1_2.a_2.a rather than as a plain colour argument.
            h1.p1_2.b(
                painter,
                modifier,
                b3.c1_2.a_2.a(colorFilterCompanion, colors.textPrimary),
                composer,
                48,
                56,
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ClearIcon(2)
    }
}

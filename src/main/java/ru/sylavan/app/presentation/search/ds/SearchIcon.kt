/*
 * Draws the ic_search_new drawable at AppDimens.iconSize, tinted with the theme's textPrimary
 * colour. The companion singleton is wrapped as lambda-4 of ComposableSingletons$SearchToolbarKt.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

class SearchIcon(arity: Int) : Lambda<Unit>(arity), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.k()) composer.E() else {
                val modifier = androidx.compose.foundation.layout.g_2.k(androidx.compose.ui.d_2.a_2.a, app.theme.AppDimens.iconSize)
                val icon = y3.e_2.b(R.drawable.ic_search_new, composer, 8)
            composer.v(1551968104)
            val colors = composer.y(app.theme.AppThemeLocal.AppColorsKey)
            composer.J()
                // Same call shape as the back icon, with null in the second slot and 48, 0 at the
                // end; only the drawable, the modifier and the colour differ.
                d2.c2_2.b(
                    icon,
                    null,
                    modifier,
                    colors.textPrimary,
                    composer,
                    48,
                    0,
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SearchIcon(2)
    }
}

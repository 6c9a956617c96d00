/*
 * Draws the product_search string as text in the toolbarTitle typography and the textPrimary
 * colour. The companion singleton is wrapped as lambda-5 of ComposableSingletons$SearchToolbarKt.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

class SearchTitle(arity: Int) : Lambda<Unit>(arity), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.k()) composer.E() else {
                val title = ag.h_2.f(composer, R.string.product_search)
            // Two theme reads follow, each bracketed by its own composer.v integer and a
            // composer.J() call: 623314823 goes with TypographyKey and 1551968104 goes with
            // AppColorsKey, so keep each pair with its key if the reads are reordered.
            composer.v(623314823)
            val typography = composer.y(app.theme.LocalAppTheme.TypographyKey)
            composer.J()
            val style = typography.toolbarTitle
            composer.v(1551968104)
            val colors = composer.y(app.theme.AppThemeLocal.AppColorsKey)
            composer.J()
            d2.g7_2.b(
                title, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65530
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SearchTitle(2)
    }
}

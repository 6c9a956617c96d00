/*
 * Composable icon content for the favorite button: unless the early branch is taken, it loads an
 * icon for the given flags and draws it tinted with regularOrange from the current LocalAppTheme
 * value. FavoriteButtonContent creates it with its own flags.
 */
package ru.sylavan.app.presentation.product.root.ds.carousel

import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

internal class CarouselIconContent(
    private val flags: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            val icon = y3.e_2.b(flags, composer, 8)
            composer.v(1551968104)
            val colors = composer.y(LocalAppTheme) as AppThemeLocal
            composer.J()
            // Only the icon and the theme's orange are passed as values here, and the second and
            // third arguments are left null.
            d2.c2_2.b(
                icon,
                null,
                null,
                colors.regularOrange,
                composer,
                48,
                4
            )
        }
    }
}

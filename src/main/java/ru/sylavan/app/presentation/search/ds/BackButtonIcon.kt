/*
 * Draws the ic_arrow_back_orange drawable tinted with the theme accent colour on a modifier tagged
 * "backButton". The companion holds the single instance that lambda-2 of
 * ComposableSingletons$SearchToolbarKt wraps.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

class BackButtonIcon(arity: Int) : Lambda<Unit>(arity), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.k()) composer.E() else {
                // The tag string is matched literally by any lookup by tag, so renaming it changes
                // what such a lookup finds.
                val modifier = app.ui.compose.TestTagKt.testTag(androidx.compose.ui.d_2.a_2.a, "backButton")
                val icon = y3.e_2.b(R.drawable.ic_arrow_back_orange, composer, 8)
                composer.v(1551968104)
                val colors = composer.y(app.theme.AppThemeLocal.AppColorsKey)
                composer.J()
                d2.c2_2.b(
                    icon,
                    null,
                    modifier,
                    colors.accent,
                    composer,
                    48,
                    0,
                )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = BackButtonIcon(2)
    }
}

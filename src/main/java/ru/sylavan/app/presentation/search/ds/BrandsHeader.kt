package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

class BrandsHeader(arity: Int) : Lambda<Unit>(arity), (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(itemScope: n1.d_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip check identical to the categories header: 16 under mask 0x51 means no input
        // changed.
        if ((changed and 0x51) == 16 && composer.k()) {
            composer.E()
        } else {
            val fillMaxWidth = androidx.compose.foundation.layout.g_2.a
            composer.v(1551968104)
            val colorsKey = app.theme.AppThemeLocal.AppColorsKey
            val colors = composer.y(colorsKey)
            composer.J()
            // Background first, padding second, so the background spans the full width and only
            // the content is inset by the horizontal padding.
            val modifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.a_2.b(
                    fillMaxWidth,
                    colors.background,
                    b3.e2_2.a,
                ),
                app.theme.AppPaddings.horizontal, 0.0f, 2
            )
            composer.v(623314823)
            val typography = composer.y(app.theme.LocalAppTheme.TypographyKey)
            composer.J()
            val style = typography.sectionTitle
            val text = ag.h_2.f(composer, R.string.brands)
            composer.v(1551968104)
            val textColors = composer.y(colorsKey)
            composer.J()
            // Only text, modifier, colour and style are passed; the 65528 mask marks the other
            // parameters as defaults.
            d2.g7_2.b(
                text, modifier, textColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65528,
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = BrandsHeader(3)
    }
}

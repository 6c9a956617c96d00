package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

class CategoriesHeader(arity: Int) : Lambda<Unit>(arity), (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(itemScope: n1.d_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Masks the item-scope and composer change bits; 16 means nothing changed, so the body is
        // skipped only when the composer allows it.
        if ((changed and 0x51) == 16 && composer.k()) {
            composer.E()
        } else {
            val fillMaxWidth = androidx.compose.foundation.layout.g_2.a
            composer.v(1551968104)
            val colorsKey = app.theme.AppThemeLocal.AppColorsKey
            val colors = composer.y(colorsKey)
            composer.J()
            // Padding is applied after the background, so the colour fills the full width while
            // only the text is inset; the trailing 2 leaves vertical padding at its default.
            val modifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.a_2.b(
                    fillMaxWidth,
                    colors.background,
                    b3.e2_2.a
                ),
                app.theme.AppPaddings.horizontal, 0.0f, 2
            )
            composer.v(623314823)
            val typography = composer.y(app.theme.LocalAppTheme.TypographyKey)
            composer.J()
            val style = typography.sectionTitle
            val text = ag.h_2.f(composer, R.string.categories)
            // Colours are read again under their own group, matching the earlier read's group key.
            composer.v(1551968104)
            val textColors = composer.y(colorsKey)
            composer.J()
            d2.g7_2.b(
                text, modifier, textColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65528
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CategoriesHeader(3)
    }
}

object `ComposableSingletons$SearchFragmentDSKt` {
    /**
     * Each header keeps its own fixed key; reusing a key between the two lambdas would confuse
     * their composition identity.
     */
    internal val `lambda-1`: (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(-639319371, false, CategoriesHeader.INSTANCE)
    internal val `lambda-2`: (n1.d_2, androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(-1230027210, false, BrandsHeader.INSTANCE)
}

/*
 * Builds composable content for a "show all" label. It makes a click modifier tagged showAll and
 * reads the bodyB2 typography and the regularOrange colour from the app theme. These go to g7_2.b
 * together with the show_all string. The click handler is kept across passes and rebuilt only when
 * onShowAll changes; when the changed flags and the composer's check allow it, composer.E() is
 * called instead.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppThemeLocal
import app.theme.GlobusColors
import app.theme.GlobusTypography
import app.theme.LocalAppTheme
import app.ui.compose.withTestTag
import d2.g7_2
import resources.StringResources

/**
 * The constructor's changed argument is unused; only the changed flags passed to invoke decide the
 * branch.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ShowAllContent(
    changed: Int,
    private val onShowAll: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0b1011 != 0b0010 || !composer.k()) {
            // Reuses the remembered click handler while onShowAll stays the same.
            val onShowAllChanged = composer.L(onShowAll)
            var onClick = composer.w()
            // A read that returns Composer.Empty means no handler has been stored yet, so a new
            // one is built and stored.
            if (onShowAllChanged || onClick == Composer.Empty) {
                onClick = ShowAllClickLambda(onShowAll)
                composer.q(onClick)
            }
            val modifier = Modifier.clickable(onClick = onClick as () -> Unit).withTestTag("showAll")
            composer.v(623314823)
            val typography: GlobusTypography = composer.consume(LocalAppTheme.typography)
            composer.J()
            val style = typography.bodyB2
            composer.v(1551968104)
            val colors: GlobusColors = composer.consume(AppThemeLocal.AppColorsKey)
            composer.J()
            val color = colors.regularOrange
            g7_2.b(
                StringResources.getString(composer, ru.sylavan.app.R.string.show_all),
                modifier,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65528,
            )
        } else {
            composer.E()
        }
    }
}

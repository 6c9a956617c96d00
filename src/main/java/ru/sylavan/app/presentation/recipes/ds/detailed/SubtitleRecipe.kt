package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.ui.Modifier
import app.ui.compose.SpacerKt
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.Recipe
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.GlobusColors
import app.theme.GlobusTypography

/**
 * Composable body for the subtitle item: cuisine, portions and difficulty joined into one
 * secondary-coloured line between two spacers.
 */
class RecipeSubtitle(
    private val recipe: Recipe
) : Lambda<Unit>(3), Function3<n1.d_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(item: n1.d_2, composer: androidx.compose.runtime.Composer, token: Int) {
        // Nothing changed and the composer allows skipping
        if ((token and 0x51) == 16 && composer.k()) {
            composer.E()
            return
        }
        SpacerKt.paddedSpacer(null, AppDimens.subtitleSpacing, composer, 0, 2)
        val modifier = androidx.compose.foundation.layout.f_2.j(Modifier, AppPaddings.contentHorizontal, 0.0f, 2)
        // Null fields are passed through unchanged; the formatter decides how they appear.
        val text = getFormattedParametersString(
            recipe.cuisine,
            recipe.portions,
            recipe.difficulty,
            composer,
            0
        )
        composer.v(623314823)
        val typography = composer.y(AppThemeLocal) as GlobusTypography
        composer.J()
        val style = typography.subtitle
        composer.v(1551968104)
        val colors = composer.y(AppColorsKey) as GlobusColors
        composer.J()
        d2.g7_2.b(
            text,
            modifier,
            colors.textSecondary,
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
            65528
        )
        // The closing spacer separates the subtitle from the description or the ingredients header
        // that follows.
        SpacerKt.paddedSpacer(null, AppDimens.sectionSpacing, composer, 0, 2)
    }
}

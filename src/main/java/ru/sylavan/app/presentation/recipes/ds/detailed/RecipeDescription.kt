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
 * Composable body for the description item, emitting nothing at all when the description is null,
 * empty or whitespace.
 */
class RecipeDescription(
    private val recipe: Recipe
) : Lambda<Unit>(3), Function3<n1.d_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(item: n1.d_2, composer: androidx.compose.runtime.Composer, token: Int) {
        // Nothing changed and the composer allows skipping
        if ((token and 0x51) == 16 && composer.k()) {
            composer.E()
            return
        }
        val description = recipe.description
        // The section is shown only for a non-blank description
        if (!description.isNullOrBlank()) {
            SpacerKt.paddedSpacer(null, AppDimens.sectionSpacing, composer, 0, 2)
            val modifier = androidx.compose.foundation.layout.f_2.j(Modifier, AppPaddings.contentHorizontal, 0.0f, 2)
            // Already known to be non-blank here; the fallback only satisfies the nullable type.
            val text = recipe.description ?: ""
            composer.v(623314823)
            val typography = composer.y(AppThemeLocal) as GlobusTypography
            composer.J()
            val style = typography.body
            composer.v(1551968104)
            val colors = composer.y(AppColorsKey) as GlobusColors
            composer.J()
            d2.g7_2.b(
                text,
                modifier,
                colors.textPrimary,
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
            // Spacers on both sides are inside the check, so a missing description leaves no extra
            // gap.
            SpacerKt.paddedSpacer(null, AppDimens.sectionSpacing, composer, 0, 2)
        }
    }
}

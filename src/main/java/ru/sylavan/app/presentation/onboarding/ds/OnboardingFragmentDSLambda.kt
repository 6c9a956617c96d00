package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import app.theme.GlobusColors as AppColors
import app.theme.AppThemeLocal

internal object OnboardingFragmentDSLambda : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * When bit 1 of the changed mask is clear and bit 3 is clear, nothing was marked changed, so
     * the body is skipped only if composer.k() also allows it.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            // Skipping keeps the group from the last composition in place instead of emitting the
            // close icon again.
            composer.E()
        } else {
            val icon = y3.e_2.b(R.drawable.ic_close_orange, composer, 8)
            // reads the app colors from the composition local
            composer.v(1551968104)
            // The cast fails at runtime if whatever provides AppColorsKey supplies a value that is
            // not AppColors.
            val colors = composer.y(AppThemeLocal.AppColorsKey) as AppColors
            // Must pair with the v(1551968104) call above, or the groups that follow are read out
            // of step.
            composer.J()
            d2.c2_2.b(
                icon,
                null,
                null,
                colors.primaryBlack,
                composer,
                48,
                4,
            )
        }
    }
}

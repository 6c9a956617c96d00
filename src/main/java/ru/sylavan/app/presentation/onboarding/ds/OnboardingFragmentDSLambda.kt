package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

/**
 * The close icon, tinted with the theme's primary black.
 */
internal val OnboardingFragmentDSLambda: @Composable () -> Unit = {
    // reads the app colors from the composition local
    val colors = AppThemeLocal.AppColorsKey.current
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_close_orange),
        contentDescription = null,
        tint = colors.primaryBlack,
    )
}

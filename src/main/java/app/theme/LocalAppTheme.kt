package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The theme's text styles as the typography screens read them: [current] gives the styles,
 * [typography] and [TypographyKey] the composition local behind them.
 */
object LocalAppTheme {
    val TypographyKey = LocalAppTypography

    val typography = LocalAppTypography

    val AppColorsKey = LocalAppColors

    val current: GlobusTypography
        @Composable
        @ReadOnlyComposable
        get() = TypographyKey.current
}

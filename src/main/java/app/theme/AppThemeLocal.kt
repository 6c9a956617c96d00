package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The theme's composition locals under the keys the screens read them by, with shortcuts for
 * the current palette and text styles.
 */
object AppThemeLocal {
    val AppColorsKey = LocalAppColors

    val AppTypographyKey = LocalAppTypography

    val appColors = LocalAppColors

    val current: GlobusColors
        @Composable
        @ReadOnlyComposable
        get() = AppColorsKey.current

    val colors: GlobusColors
        @Composable
        @ReadOnlyComposable
        get() = AppColorsKey.current

    val typography: GlobusTypography
        @Composable
        @ReadOnlyComposable
        get() = AppTypographyKey.current
}
